/*
 * Draws a numeric verification code onto a fresh 400 by 150 bitmap and keeps that code so the
 * caller can check user input through getCode. createCode picks the digits, then each character
 * gets its colour from randomTextStyle and its position from randomPadding before it is drawn.
 * Both createBitmap variants share the padding and code fields of one lazily created instance, so
 * each call resets the padding and replaces the previous code; calls from several threads would
 * share that state.
 */
package com.mimerio.basicres.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class GraphValidateCode {
    /**
     * The fields are private with no setters, so every bitmap is 400 by 150 pixels.
     */
    private int width = 400;
    private int height = 150;
    private static final int BASE_PADDING_LEFT = 10;
    private static final int RANGE_PADDING_LEFT = 70;
    private static final int BASE_PADDING_TOP = 75;
    private static final int RANGE_PADDING_TOP = 50;
    private static final int CODE_LENGTH = 4;
    private static final int LINE_NUMBER = 5;
    private static final int FONT_SIZE = 60;
    private static final int DEFAULT_WIDTH = 400;
    private static final int DEFAULT_HEIGHT = 150;
    private int base_padding_left = BASE_PADDING_LEFT;
    private int range_padding_left = RANGE_PADDING_LEFT;
    private int base_padding_top = BASE_PADDING_TOP;
    private int range_padding_top = RANGE_PADDING_TOP;
    private int codeLength = CODE_LENGTH;
    private int line_number = LINE_NUMBER;
    private int padding_left, padding_top;
    private String code;
    private int font_size = FONT_SIZE;
    private Random random = new Random();
    /**
     * Only decimal digits, so with codeLength 4 each code is one of 10,000 strings from "0000" to
     * "9999".
     */
    private static final char[] CHARS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9',};
    /**
     * Created on the first getInstance call, without locking.
     */
    private static GraphValidateCode graphValidateCode;

    /**
     * 获取实例
     */
    public static GraphValidateCode getInstance() {
        if (graphValidateCode == null) {
            graphValidateCode = new GraphValidateCode();
        }
        return graphValidateCode;
    }

    /**
     * 生成验证码图片
     */
    public Bitmap createBitmap() {
        // padding_left accumulates across characters in randomPadding, so it must return to zero
        // before each new image.
        padding_left = 0;
        padding_top = 0;
        Bitmap bp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bp);

        // Overwrites the code of any earlier image; getCode afterwards returns this one.
        code = createCode();

        c.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(font_size);

        for (int i = 0; i < code.length(); i++) {
            //设置文字颜色
            randomTextStyle(paint);
            //设置文字起始点
            randomPadding(i);
            // Each digit is drawn as a one-character string with its left edge at padding_left and
            // its baseline at padding_top.
            c.drawText(code.charAt(i) + "", padding_left, padding_top, paint);
        }

        c.save();
        c.restore();
        return bp;
    }
    
  
    /**
     * 生成有颜色验证码图片
     */
    public Bitmap createBitmap(int sucess) {
        padding_left = 0;
        padding_top = 0;
        Bitmap bp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bp);
        code = createCode();
        // Transparent background, so only the digits show over whatever view holds the bitmap.
        c.drawColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(font_size);
        // Overwritten for each digit by randomTextStyle(paint, sucess) inside the loop.
        paint.setColor(Color.RED);

        for (int i = 0; i < code.length(); i++) {
            //设置文字颜色
            randomTextStyle(paint,sucess);

            //设置文字起始点
            randomPadding(i);
            c.drawText(code.charAt(i) + "", padding_left, padding_top, paint);
        }

        c.save();
        c.restore();
        return bp;
    }

    private String createCode() {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            // nextInt(10) gives an index from 0 to 9, so each digit is equally likely and
            // independent of the others.
            buffer.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return buffer.toString();
    }

    /**
     * 绘制部分干扰线
     */
    private void drawLine(Canvas c, Paint paint) {
        int color = randomColor();
        int startX = random.nextInt(width);
        int startY = random.nextInt(height);
        int stopX = random.nextInt(width);
        int stopY = random.nextInt(height);
        paint.setStrokeWidth(1);
        paint.setColor(color);
        c.drawLine(startX, startY, stopX, stopY, paint);
    }

    int  black=Color.BLACK;
    /**
     * 设置画笔样式
     */
    private void randomTextStyle(Paint paint) {
        paint.setColor(black);
    }
    /**
     * 设置画笔样式
     */
    private void randomTextStyle(Paint paint, int value) {
    // sucess 0 paints white text and any other value red; e.g. createBitmap(1) gives red digits on
    // a transparent background.
    if(value==0){
        paint.setColor(Color.WHITE);
    }else{
        paint.setColor(Color.RED);
    }
    }


    private int randomColor() {
        return randomColor(1);
    }

    private int randomColor(int rate) {
        int red = random.nextInt(256) / rate;
        int green = random.nextInt(256) / rate;
        int blue = random.nextInt(256) / rate;
        return Color.rgb(red, green, blue);
    }

    /**
     * The gap grows by 20 px per index: for digits 0 to 3 padding_left becomes 10, 40, 90 and 160,
     * while padding_top is always 75 + 10 = 85, inside the 150 px height for 60 px text.
     */
    private void randomPadding(int num) {
        padding_left += base_padding_left + (num*20);
        padding_top = base_padding_top + 10;
    }

    public String getCode() {
        // null until the first createBitmap call.
        return code;
    }

}
