/*
 * Plays an arithmetic expression back as pictures, one token at a time. Tapping the start button
 * splits a fixed expression string into number and operator tokens, then a Handler shows one token
 * every two seconds by calling pintu. pintu rebuilds theLayout from scratch on each call, with one
 * image per digit or a single sign image for '+' or '-'. The handler and runnable fields are
 * shared by the click listener, the runnable itself and onDestroy. onDestroy removes the pending
 * callback so no token is drawn after the activity is gone.
 */
package com.zt.ztwg.game.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zt.ztwg.R;
import com.zt.ztwg.base.BaseActivity;
import com.zt.ztwg.base.ToolBarType;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinTuActivity extends BaseActivity {

    private Button btn_start;
    private LinearLayout theLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_tu, ToolBarType.NO);
        btn_start = (Button) findViewById(R.id.btn_start);
        theLayout = (LinearLayout) findViewById(R.id.theLayout);
        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expression is fixed here, and the parsing below handles only digits
                // separated by single non-digit characters.
                String str = "12-23+324-5";
                // Splitting on any non-digit gives the operands: "12-23+324-5" becomes 12, 23, 324
                // and 5.
                String[] numStrArray = str.split("\\D");
                // A second pass with the same pattern collects the separators themselves, in
                // order: -, +, -.
                Pattern p = Pattern.compile("\\D");
                Matcher m = p.matcher(str);
                // Cancels any playback from an earlier tap before the lists it reads are cleared,
                // so the old runnable cannot index into emptied or refilled lists.
                if (handler != null) {
                    handler.removeCallbacks(runnable);
                }
                yunsuanfu.clear();
                zong.clear();
                while (m.find()) {
                    yunsuanfu.add(m.group());
                }
                // interleave numbers and operators
                for (int i=0;i<numStrArray.length;i++){
                    zong.add(numStrArray[i]);
                    if (i<numStrArray.length-1) {
                        // Operator i sits between operand i and operand i+1, giving 12, -, 23, +,
                        // 324, -, 5 (seven tokens); this expects exactly one operator fewer than
                        // operands.
                        zong.add(yunsuanfu.get(i));
                    }
                }
                // A one-element array, so the anonymous Runnable can advance the index; a captured
                // local int could not be changed.
                final int[] i = {0};
                handler=new Handler();
                runnable=new Runnable(){
                    @Override
                    public void run() {
                        boolean isOver=false;
                        // Reached the last token (index 6 of the seven above), so it is marked and
                        // the repost below gets cancelled.
                        if (i[0] == zong.size() - 1) {
                            isOver = true;
                        }
                        pintu(zong.get(i[0]));
                        // The run is reposted first and cancelled afterwards, so on the last token
                        // the freshly posted run is the one removed and that token stays on
                        // screen.
                        handler.postDelayed(this, 2000);
                        i[0]++;
                        if (isOver){
                            handler.removeCallbacks(runnable);
                        }
                    }
                };
                // The first token appears only after this first delay, not at the moment of the
                // tap.
                handler.postDelayed(runnable, 2000);/* 表示2000毫秒之後，也就是2秒後執行Runnable中的run方法*/
            }
        });
    }
    /**
     * These belong to this instance of the activity.
     */
    private Handler handler;
    private Runnable runnable;
    ArrayList<String> bianLiang = new ArrayList<>();
    List<String> digitList = new ArrayList<>();
    int i =0;
    List<String> yunsuanfu = new ArrayList<>();
    List<String> zong = new ArrayList<>();
    private String yunsuanString = "+-*/";

    @Override
    protected void onDestroy() {
        // Drops the pending run so the handler does not keep drawing into this activity's layout
        // after it is destroyed.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    /**
     * Draws one token into theLayout and returns whether every character of the token produced an
     * image.
     */
    public boolean pintu(String numberStr) {
        boolean isTure = false;
        // Each call replaces whatever the previous token drew.
        theLayout.removeAllViewsInLayout();
        digitList.clear();
        // Only '+' and '-' have sign images, drawn at a fixed 100 by 100 pixels; any other token,
        // including '*' or '/', falls through to the digit branch.
        if (numberStr.equals("+")){
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(100,100));
            imageView.setImageResource(R.mipmap.yunsuan_jia);
            theLayout.addView(imageView);
        }else if (numberStr.equals("-")){
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(100,100));
            imageView.setImageResource(R.mipmap.yunsuan_jian);
            theLayout.addView(imageView);
        }else {
            // Strips everything except 0-9, so a '*' token becomes empty and draws nothing.
            Pattern p = Pattern.compile("[^0-9]");
            Matcher m = p.matcher(numberStr);
            String str = m.replaceAll("");
            for (int i = 0; i < str.length(); ) {
                digitList.add(str.substring(i, i + 1));
                i++;
            }
            // Each digit adds its own zhusuan image at natural size, left to right in the order of
            // the string.
            for (int i = 0; i < digitList.size(); i++) {
                String digit = digitList.get(i);
                if (digit.equals("0")) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(R.mipmap.zhusuan_0);
                    theLayout.addView(imageView);
                } else if (digit.equals("1")) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(R.mipmap.zhusuan_1);
                    theLayout.addView(imageView);
                } else if (digit.equals("2")) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(R.mipmap.zhusuan_2);
                    theLayout.addView(imageView);
                } else if (digit.equals("3")) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(R.mipmap.zhusuan_3);
                    theLayout.addView(imageView);
                } else if (digit.equals("4")) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(R.mipmap.zhusuan_4);
                    theLayout.addView(imageView);
                } else if (digit.equals("5")) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(R.mipmap.zhusuan_5);
                    theLayout.addView(imageView);
                } else if (digit.equals("6")) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(R.mipmap.zhusuan_6);
                    theLayout.addView(imageView);
                } else if (digit.equals("7")) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(R.mipmap.zhusuan_7);
                    theLayout.addView(imageView);
                } else if (digit.equals("8")) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(R.mipmap.zhusuan_8);
                    theLayout.addView(imageView);
                } else if (digit.equals("9")) {
                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(R.mipmap.zhusuan_9);
                    theLayout.addView(imageView);
                }
            }
        }
        // True when the child count equals the token length: "324" gives three images for three
        // characters and "+" gives one, but "*" gives none against a length of one, so false.
        if (theLayout.getChildCount()==numberStr.length()){
            isTure = true;
        }
        return isTure;
    }


}
