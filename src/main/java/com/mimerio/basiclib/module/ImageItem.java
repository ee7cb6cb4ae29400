/*
 * Public string fields in a Serializable class, so instances can travel as Intent or Bundle
 * extras.
 */
package com.mimerio.basiclib.module;

import java.io.Serializable;

/**
 * 图片或附件：原图路径、名称、压缩图与缩略图地址、类型
 */
public class ImageItem implements Serializable {
    public String path;
    public String name;
    public String compress_uri;
    public String thumb_uri;
    public String mimeType;
}
