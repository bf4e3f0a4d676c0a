/*
 * Holds the JSON of a homework comment's attachments as Gson maps it: Gson fills each
 * AttachmentDetail field from the JSON key named in its SerializedName, and callers then read the
 * values through the getters. Because of @Expose, a Gson built to honour that annotation includes
 * these fields.
 */
package com.solvirix.scientificstudy.Classwork.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A comment on a homework; each of its attachments is one row of HWInstructionCommentNewAdapter.
 */
public class HWCommentModel {

    /**
     * One attachment. fileType: 0 text, 1 link, 2 YouTube, 3 file (split by fileExtension).
     */
    public static class AttachmentDetail {

        /**
         * Boxed Integer, so a response without fileType leaves it null, and unboxing getFileType()
         * in a comparison such as == 3 would then throw.
         */
        @Expose
        @SerializedName("fileType")
        private Integer fileType;

        @Expose
        @SerializedName("fileExtension")
        private String fileExtension;

        @Expose
        @SerializedName("filePath")
        private String filePath;

        @Expose
        @SerializedName("fileName")
        private String fileName;

        @Expose
        @SerializedName("fileSize")
        private String fileSize;

        /**
         * Primitive, so a missing or null hasThumbnail key leaves it false.
         */
        @Expose
        @SerializedName("hasThumbnail")
        private boolean hasThumbnail;

        @Expose
        @SerializedName("thumbnailPath")
        private String thumbnailPath;

        public Integer getFileType() {
            return fileType;
        }

        public String getFileExtension() {
            return fileExtension;
        }

        /**
         * The only setter, so the extension is the one value a caller can change after Gson fills
         * the object.
         */
        public void setFileExtension(String fileExtension) {
            this.fileExtension = fileExtension;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileSize() {
            return fileSize;
        }

        public boolean getHasThumbnail() {
            return hasThumbnail;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }
    }
}
