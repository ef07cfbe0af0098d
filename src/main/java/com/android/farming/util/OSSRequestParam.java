/*
 * Public-field holder for OSS access credentials, security token, endpoint, bucket name and file
 * name.
 */
package com.android.farming.util;

public class OSSRequestParam {

    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
    public String  endpoint;
    public String  bucketName;
    public String  fileName;


}
