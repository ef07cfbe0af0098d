// Stands in for Tencent Cloud speech recognition's AAIClient. The app only declares a field of this
// type (VoiceActivity) and never builds or calls it; there is no recogniser here.
package com.tencent.aai;

public class AAIClient {
}
