package com.valvito.freshsale.upload;

/**
 * One file to upload; passed to UploadWorker as JSON (Gson) in its input data.
 */
public class UploadEntity {

    public String uploadId;
    public String sourceFile;
    public String moudle;

    public UploadEntity(String uploadId, String sourceFile, String moudle) {
        this.uploadId = uploadId;
        this.sourceFile = sourceFile;
        this.moudle = moudle;
    }

    public String getUploadId() {
        return uploadId;
    }

    public String getSourceFile() {
        return sourceFile;
    }

    public String getMoudle() {
        return moudle;
    }
}
