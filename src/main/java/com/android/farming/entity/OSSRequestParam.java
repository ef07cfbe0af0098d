/*
 * Serializable holder for object storage upload settings: endpoint, bucket, temporary credentials
 * and target file name.
 */
package com.android.farming.entity;

import java.io.Serializable;

public class OSSRequestParam implements Serializable {

    public String accessKeyId;
    public String endpoint;
    public String accessKeySecret;
    public String bucketName;
    public String securityToken;

    public String fileName;

}
