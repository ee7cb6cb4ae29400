/*
 * Strips or extracts parts of HTML with regular expressions and turns HTML into clickable TextView
 * text. removeTag drops all tags and entities; replaceTagforImageVideo and replaceTag remove media
 * tags and then one iframe, span or div block per pass, recursing while such markers remain.
 * getVideo and getImage pull http(s) URLs out of video and image tags through getImageUrl and then
 * getImageSrc. HtmlImageOnClick parses HTML into spans, makes each image open a picture screen
 * through MyARouter, and gives each link a handler that does nothing.
 */
package com.mimerio.basicres.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.mimerio.basiclib.module.ImageItem;
import com.mimerio.basicres.weigst.arouter.MyARouter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {
    public static HtmlUtils instance;
    /**
     * Double-checked lazy creation; the public instance field can also be read or replaced
     * directly.
     */
    public static HtmlUtils getInstance() {
        if (instance == null) {
            synchronized (HtmlUtils.class) {
                if (instance == null) {
                    instance = new HtmlUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Shared by every HtmlImageOnClick call and replaced on each one, so it holds only the text of
     * the latest call.
     */
    SpannableStringBuilder spannableStringBuilder;

    public String removeTag(String html) {
        String content = html;
        // Null or empty input is returned as is.
        if (!TextUtils.isEmpty(content)) {
            // 去除所有html标签
            content = content.replaceAll("<(S*?)[^>]*>.*?|<.*? />", "");
            // 去除常见的一些转义符
            content = content.replaceAll("&.{2,6}?;", "");
        }
        return content;
    }

    public String replaceTagforImageVideo(String html) {
        String content = html;
        // All three lists come from the original text before any removal, and replace deletes
        // every occurrence of a matched tag at once.
        List<String> listImageHtml = getImageUrl(content, HtmlUtils.res_image);
        List<String> listVideoHtml = getImageUrl(content, HtmlUtils.res_video);
        List<String> listAudioHtml = getImageUrl(content, HtmlUtils.res_audio);
        // 移除所有的图片、视频、音频标签
        for (int i = 0; i < listImageHtml.size(); i++) {
            content = content.replace(listImageHtml.get(i), "");
        }
        for (int i = 0; i < listVideoHtml.size(); i++) {
            content = content.replace(listVideoHtml.get(i), "");
        }
        for (int i = 0; i < listAudioHtml.size(); i++) {
            content = content.replace(listAudioHtml.get(i), "");
        }
        // Only when the text begins with a newline are runs of a newline followed by four spaces
        // removed, wherever they appear.
        if (content.startsWith("\n")) {
            content = content.replace("\n    ", "").replace("\n    ", "");
        }

        // If any media, iframe, styled span or classed div opener survives the first pass,
        // replaceTag takes over; otherwise the text returns with its other tags intact.
        if (content.contains("<img ") || content.contains("<video ") || content.contains("<audio ") || content.contains("<iframe src=") || content.contains("<div class=") || content.contains("<span style=")) {
            return replaceTag(content);
        } else
            return content;
    }

    /**
     * Repeats the media removal, then cuts at most one block per call and returns at once,
     * skipping the final cleanup.
     */
    public String replaceTag(String html) {
        String content = html;
        List<String> listImageHtml = getImageUrl(content, HtmlUtils.res_image);
        List<String> listVideoHtml = getImageUrl(content, HtmlUtils.res_video);
        List<String> listAudioHtml = getImageUrl(content, HtmlUtils.res_audio);
        for (int i = 0; i < listImageHtml.size(); i++) {
            content = content.replace(listImageHtml.get(i), "");
        }
        for (int i = 0; i < listVideoHtml.size(); i++) {
            content = content.replace(listVideoHtml.get(i), "");
        }
        for (int i = 0; i < listAudioHtml.size(); i++) {
            content = content.replace(listAudioHtml.get(i), "");
        }
        if (content.startsWith("\n")) {
            content = content.replace("\n    ", "").replace("\n    ", "");
        }
        if (content.contains("<iframe src=") && content.contains("</iframe>")) {
            // The cut runs from the first "<iframe src=" to the end of the last "</iframe>" (9
            // characters), so anything between separate iframes is dropped too.
            String tagBlock = content.substring(content.indexOf("<iframe src="), content.lastIndexOf("</iframe>") + 9);
            return content.replace(tagBlock, "");
        } else if (content.contains("<span style=") && content.contains("</span>")) {
            // Same rule with 7 as the length of "</span>": "a<span style=x>b</span>c<span
            // style=y>d</span>e" becomes "ae".
            String tagBlock = content.substring(content.indexOf("<span style="), content.lastIndexOf("</span>") + 7);
            return content.replace(tagBlock, "");
        } else if (content.contains("<div class=") && content.contains("</div>")) {
            // 6 is the length of "</div>"; the span and div checks run only when no iframe pair
            // was found.
            String tagBlock = content.substring(content.indexOf("<div class="), content.lastIndexOf("</div>") + 6);
            return content.replace(tagBlock, "");
        }

        // Recurses while any marker remains and this pass removed something; a marker that no
        // pattern removes is left in place.
        if (!content.equals(html) && (content.contains("<img ") || content.contains("<video ") || content.contains("<audio ") || content.contains("<iframe src=") || content.contains("<div class=") || content.contains("<span style="))) {
            return replaceTag(content);
        } else
            content = content.replace("</video>", "").replace("</audio>", "").replace("<div>", "").replace("</div>", "")
                    .replace("<p>", "").replace("</p>", "").replace("<br>", "").replace("</br>", "").replace("<br/>", "")
                    .replace("&nbsp;", "");
        return content;
    }

    /**
     * ".*" is greedy and "." stops at line breaks, so one match runs from "<img" to the first ">"
     * after the last fitting "src=" on that line.
     */
    public final static String res_image = "<img.*src=(.*?)[^>]*?>";
    public final static String res_image2 = "<img[\\s]+src[\\s]*=[\\s]*((['\"](?<src>[^'\"]*)[\\'\"])|(?<src>[^\\s]*))";
    /**
     * The video and audio patterns follow the same rule; their closing tags are not part of the
     * match.
     */
    public final static String res_video = "<video.*src=(.*?)[^>]*?>";
    public final static String res_audio = "<audio.*src=(.*?)[^>]*?>";
    /**
     * Matches from "http:" or "https:" up to a quote, '>' or whitespace.
     */
    public final static String url_image = "https?:\"?(.*?)(\"|>|\\s+)";

    /**
     * 获取所有匹配的标签
     *
     * @param content 带有HTML标签的字符串
     * @param REG     正则表达式
     */
    private List<String> getImageUrl(String content, String REG) {
        // Compiled on every call; returns whole matches in text order, or an empty list when
        // nothing matches.
        Matcher matcher = Pattern.compile(REG).matcher(content);
        List<String> list = new ArrayList<String>();
        while (matcher.find()) {
            list.add(matcher.group());
        }
        return list;
    }

    public String getVideo(String content) {
        // Only the first URL found across all video tags is returned, or "" when there is none.
        List<String> list = getImageUrl(content, HtmlUtils.res_video);
        list = getImageSrc(list);
        if (list.size() > 0) {
            return list.get(0);
        }else {
            return "";
        }
    }
    public List<ImageItem> getImage(String content) {
        List<ImageItem> listImage = new ArrayList<>();
        // Each extracted URL becomes one ImageItem with only path set, in document order.
        List<String> list = getImageUrl(content, HtmlUtils.res_image);
        list = getImageSrc(list);
        for (String urlPath : list) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = urlPath;
            listImage.add(imageItem);
        }
        return listImage;
    }

    /**
     * 获取图片路径
     */
    private List<String> getImageSrc(List<String> tags) {
        List<String> imageUrl = new ArrayList<>();
        for (String data : tags) {
            // One tag can yield several URLs if several http(s) strings appear in it.
            Matcher matcher = Pattern.compile(url_image).matcher(data);
            while (matcher.find()) {
                imageUrl.add(matcher.group().substring(0, matcher.group().length() - 1));
            }
        }
        return imageUrl;
    }

    private void showLog(List<String>... lists) {
        for (List<String> list : lists) {
            for (String string : list) {
                LogUtils.i("showLog =" + string);
            }
        }
    }

    public void HtmlImageOnClick(String html,TextView textView ,Context context){
        // The cast relies on Html.fromHtml returning a SpannableStringBuilder; MImageGetter is
        // passed as the image getter for img tags.
        spannableStringBuilder = (SpannableStringBuilder) Html.fromHtml(html, new MImageGetter(textView,context), null);
        ImageSpan[] imageSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), ImageSpan.class);
        // Collected before the image loop, so this array can still hold link spans that loop
        // removes.
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), URLSpan.class);
        for (ImageSpan span : imageSpans) {
            final String image_src = span.getSource();
            final int start = spannableStringBuilder.getSpanStart(span);
            final int end = spannableStringBuilder.getSpanEnd(span);
            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString(Constants.key3, image_src);
                    bundle.putString(Constants.key4, "试题图片");
                    // The tapped image's source goes under Constants.key3 and a fixed title under
                    // key4.
                    MyARouter.StartARouter("/app_res/ResPicturekAct", bundle, context);
                }
            };
            // URLSpan is a ClickableSpan too, so a link around an image is removed here and the
            // image tap wins.
            ClickableSpan[] oldspans = spannableStringBuilder.getSpans(start, end, ClickableSpan.class);
            if (oldspans.length != 0) {
                for (ClickableSpan oldspan : oldspans) {
                    spannableStringBuilder.removeSpan(oldspan);
                }
            }
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
            spannableStringBuilder.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (URLSpan span : urlSpans) {
            final int start = spannableStringBuilder.getSpanStart(span);
            final int end = spannableStringBuilder.getSpanEnd(span);
            // A link around an image lost its span in the image loop above.
            if (start < 0) {
                continue;
            }
            LogUtils.i("这个是啥"+start);
            LogUtils.i("这个是啥请求"+end);
            LogUtils.i("这个是啥请求"+spannableStringBuilder.subSequence(start,end));
            // The old link span is removed below and replaced by this empty handler, so tapping
            // linked text opens nothing.
            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                }
            };
            ClickableSpan[] oldspans = spannableStringBuilder.getSpans(start, end, ClickableSpan.class);
            if (oldspans.length != 0) {
                for (ClickableSpan oldspan : oldspans) {
                    spannableStringBuilder.removeSpan(oldspan);
                }
            }
            spannableStringBuilder.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
