/*
 * Tests stand-alone helpers one call at a time: HtmlUtils tag stripping and media extraction,
 * GraphValidateCode's bitmap and code, BaseUtils.setDecrypt and the Constants.studetType lookup.
 * Each assertion compares a direct return value, so no test depends on another.
 */
package com.mimerio.basicres.utils;

import android.graphics.Bitmap;

import com.mimerio.basicres.weigst.base.BaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Utilities: HTML tag removal, the picture code, the UTF-8 decoding and student types. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void htmlTagsAndMediaAreRemoved() {
        HtmlUtils html = HtmlUtils.getInstance();
        // Tags and the &nbsp; entity are both dropped, leaving only the text.
        assertEquals("第一题答案", html.removeTag("<p>第一题<b>答案</b>&nbsp;</p>"));
        // The img element is removed while the surrounding paragraph tags stay.
        assertEquals("<p>看图作答</p>", html.replaceTagforImageVideo("<p>看图<img src=\"http://a.example/1.png\">作答</p>"));
        assertEquals(1, html.getImage("<img src=\"http://a.example/1.png\">").size());
    }

    @Test
    public void markersThatNoPatternRemovesEndTheRecursion() {
        HtmlUtils html = HtmlUtils.getInstance();
        // An unclosed div and an img tag split across a newline match no pattern; the input comes
        // back unchanged instead of being reworked again.
        assertEquals("<div class=\"a\">题目", html.replaceTag("<div class=\"a\">题目"));
        String splitTag = "<img alt=\"图\"\nsrc=\"http://a.example/1.png\">";
        assertEquals(splitTag, html.replaceTagforImageVideo(splitTag));
    }

    @Test
    public void secureSourcesAreFound() {
        HtmlUtils html = HtmlUtils.getInstance();
        // https sources are found just like http ones: getImage exposes the path of each image,
        // and getVideo returns the source string.
        assertEquals("https://a.example/1.png", html.getImage("<img src=\"https://a.example/1.png\">").get(0).path);
        assertEquals("https://a.example/1.mp4", html.getVideo("<video src=\"https://a.example/1.mp4\"></video>"));
    }

    @Test
    public void pictureCodeIsFourDigitsDrawnOnTheBitmap() {
        Bitmap bitmap = GraphValidateCode.getInstance().createBitmap();
        // The bitmap is 400 by 150 and the code is exactly four digits.
        assertEquals(400, bitmap.getWidth());
        assertEquals(150, bitmap.getHeight());
        assertTrue(GraphValidateCode.getInstance().getCode().matches("[0-9]{4}"));
    }

    @Test
    public void decryptReadsBase64AsUtf8() {
        // The input comes from the JDK's standard Base64 encoder, so setDecrypt is checked against
        // ordinary Base64 carrying UTF-8 bytes.
        String encoded = Base64.getEncoder().encodeToString("模拟考试".getBytes(StandardCharsets.UTF_8));
        assertEquals("模拟考试", BaseUtils.setDecrypt(encoded));
    }

    @Test
    public void studentTypeMapsLabelsToKeys() {
        assertEquals(Constants.studentType_highSchool, Constants.studetType("应届普通高中毕业生"));
        assertEquals(Constants.studentType_other, Constants.studetType("其他"));
        // A label with no mapping gives an empty string rather than null.
        assertEquals("", Constants.studetType("未知"));
    }
}
