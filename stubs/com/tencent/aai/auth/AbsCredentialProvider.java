// Stands in for Tencent Cloud speech recognition's credential provider. The app only declares a
// field of this type (VoiceActivity) and never builds or calls it.
package com.tencent.aai.auth;

public abstract class AbsCredentialProvider {
}
