/*
 * Wraps an Android TextToSpeech engine whose setup finishes asynchronously. The constructor starts
 * the engine with this object as its init listener. When onInit reports success, it selects
 * Chinese, falls back to US English if that data is missing or unsupported, and then speaks
 * whatever text was set. speak and speakDerect both flush the queue and speak at normal pitch and
 * rate; they show a toast and return false if the engine rejects the request. onStop and onDestroy
 * both stop and shut down the engine, but only onDestroy drops the reference, which makes later
 * speak calls return false.
 */
package com.dy.brush.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.Locale;

public class AJTextToSpeech implements TextToSpeech.OnInitListener{
    private static final String  TAG  = "AJTextToSpeech";
    private TextToSpeech mTTS;
    private Context mContext;
    /**
     * onInit speaks this text as soon as the engine is ready, so text passed to setSpeekText
     * before initialisation completes is spoken at startup.
     */
    private String speekText = "";


    public AJTextToSpeech(Context context){
        mContext = context;
        // The engine binds to its service in the background; onInit runs later, and speaking
        // before then is not expected to work.
        mTTS = new TextToSpeech(mContext, this);
    }

    public void setSpeekText(String speekText){
        this.speekText = speekText;
    }

    public TextToSpeech getTTS(){
        return mTTS;
    }

    public boolean speak(){
        if(mTTS == null){
            return false;
        }
        Log.d("dione","speak text:"+ speekText);
        mTTS.setPitch(1.0f);//方法用来控制音调
        mTTS.setSpeechRate(1.0f);//用来控制语速
        //播放方法
        int ret = mTTS.speak(speekText, TextToSpeech.QUEUE_FLUSH, null);
        // TextToSpeech.speak returns SUCCESS or ERROR, so any other value is treated as a failed
        // request.
        if(ret != TextToSpeech.SUCCESS){
            Toast.makeText(mContext,"文字转语音错误...",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    public boolean speakDerect(String text){
        // The text is stored in speekText as well, so a later call to speak() repeats it.
        speekText = text;
        if(mTTS == null){
            return false;
        }
        Log.d("dione","speak text:"+ speekText);
        mTTS.setPitch(1.0f);//方法用来控制音调
        mTTS.setSpeechRate(1.0f);//用来控制语速
        //播放方法
        int ret = mTTS.speak(speekText, TextToSpeech.QUEUE_FLUSH, null);
        if(ret != TextToSpeech.SUCCESS){
            Toast.makeText(mContext,"文字转语音错误...",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Runs once when the engine finishes binding, with SUCCESS or an error status; any status
     * other than SUCCESS does nothing.
     */
    @Override
    public void onInit(int status) {//必须要是public
        // mTTS is null here if onDestroy cleared it before the init callback arrived.
        if(mTTS == null){
            return;
        }


        if(status == TextToSpeech.SUCCESS) {
            int result = mTTS.setLanguage(Locale.CHINA);
            if((result==TextToSpeech.LANG_MISSING_DATA)
                    ||(result== TextToSpeech.LANG_NOT_SUPPORTED))
            {// 判断语言中文是否可用
                // The numeric setLanguage result is appended to the toast so the failure code is
                // visible to the user.
                Toast.makeText(mContext,"不支持中文语音，请下载讯飞或者百度输入法后重试..."+String.valueOf(result),Toast.LENGTH_SHORT).show();
                mTTS.setLanguage(Locale.US);
            } else {
                mTTS.setLanguage(Locale.CHINA);
            }

            // Speaking happens only after a language has been chosen.
            speak();
        }
    }

    public void onStop() {
        if(mTTS == null){
            return;
        }
        // The reference is kept after shutdown, unlike onDestroy, so speak no longer returns false
        // on the null check.
        mTTS.stop();
        mTTS.shutdown();
    }

    public void onDestroy() {
        if(mTTS != null){
            mTTS.stop();
            mTTS.shutdown();
            mTTS = null;
        }
    }

    //通过反射判断TextToSpeech的mServiceConnection是否为null
    public static boolean ismServiceConnectionUsable(TextToSpeech tts){
        // Returns true when the field is found and non-null, and also when it is not found or
        // cannot be read; it returns false only for a null engine or a readable null field.
        if(tts == null){
            return false;
        }
        boolean ret = true;
        Class mclass = tts.getClass();
        Field[] fields = mclass.getDeclaredFields();
        for(int i = 0; i < fields.length; i++){
            fields[i].setAccessible(true);
            // A field matches only if both its name and its declared type name match, so a
            // same-named field of another type is ignored.
            if(TextUtils.equals("mServiceConnection",fields[i].getName())&&TextUtils.equals("android.speech.tts.TextToSpeech$Connection",fields[i].getType().getName())){
                try {
                    if(fields[i].get(tts) == null){
                        ret = false;
                        Log.e(TAG,"*******反射判断 TTS -> mServiceConnection == null*******");
                    }
                } catch (IllegalArgumentException  e) {
                    e.printStackTrace();
                } catch (IllegalAccessException  e) {
                    e.printStackTrace();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }

}
