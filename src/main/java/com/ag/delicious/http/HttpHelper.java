/*
 * Builds signed request payloads for the app's HTTP calls in three shapes: a JSON body, a string
 * field map and a multipart part map. Each shape carries the same platform, time, token and app
 * version fields and adds vc, an MD5 digest that getSignString computes over the data text plus
 * those fields. getRequestBody and getFieldMap go through getSignParams, while getMapBody builds
 * its fields directly from a string. The shared singleton reads the app version once and reuses it
 * for every signature.
 */
package com.ag.delicious.http;

import com.ag.common.date.DateUtil;
import com.ag.common.encode.MD5Util;
import com.ag.common.other.StringUtils;
import com.ag.common.res.AGPackage;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.helper.DataHelper;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * http帮助类
 */

public class HttpHelper {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile HttpHelper instance;
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building a helper.
     */
    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Set only in the constructor, so every signature in the process uses the version read at the
     * first getInstance call.
     */
    private String mAppVersion="";
    private HttpHelper(){
        mAppVersion= AGPackage.getPackageVersion(MyApplication.getInstance());
    }

    /**
     * 获取JSON格式RequestBody
     * @param param
     * @param <T>
     * @return
     */
    public <T> RequestBody getRequestBody(T param) {
        // The whole SignParams object is serialized, so data appears as a nested value, while vc
        // was computed over the JSON text of param.
        SignParams<T> signParams=getSignParams(param);
        String json = new Gson().toJson(signParams);
        // RequestBody.create uses the charset named in this media type to encode the JSON string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return body;
    }

    /**
     * 获取FieldMap
     * @param param
     * @param <T>
     * @return
     */
    public <T> Map<String, String> getFieldMap(T param){

        // Only the platform, time, token, version and vc values are read from signParams; its data
        // object is not used here because this map needs the text form.
        SignParams<T> signParams=getSignParams(param);
        // Re-serializes param with a default Gson, as getSignParams did, so the data field holds
        // the text that was signed; a null param gives an empty string in both places.
        String paramJson="";
        if(param!=null){
            paramJson = new Gson().toJson(param);
        }
        Map<String, String> map = new HashMap<>();
        map.put("data", paramJson);
        map.put("platform", signParams.getPlatform());
        map.put("time", signParams.getTime());
        map.put("token",signParams.getToken());
        map.put("version", signParams.getVersion());
        map.put("vc", signParams.getVc());
        return map;
    }

    /**
     * 获取签名参数
     * @param param
     * @param <T>
     * @return
     */
    private <T> SignParams<T> getSignParams(T param){
        // SafeString is applied before the token is both signed and sent, so the signed and sent
        // values agree.
        String token = StringUtils.SafeString(DataHelper.getInstance().getToken());
        String paramJson="";
        if(param!=null){
            paramJson = new Gson().toJson(param);
        }
        SignParams<T> signParams = new SignParams<>();
        signParams.setData(param);
        // The time is read once and used for both the time field and the signature; two separate
        // reads could differ and make vc disagree with the time field.
        String time = String.valueOf(DateUtil.getChinaTimeMillis());
        signParams.setTime(time);
        // The signature can only be computed here, after time and token are known, because both
        // are part of the signed text.
        signParams.setVc(getSignString(time,paramJson,token));//签名
        signParams.setPlatform("android");
        signParams.setToken(token);
        signParams.setVersion(mAppVersion);
        return  signParams;
    }

    /**
     * 生成签名验证（MD5）
     * @param time
     * @param data
     * @param token
     * @return
     */
    private String getSignString(String time,String data,String token){

        // Labels and values alternate in a fixed order: data, key, platform, time, token, version.
        // For data {"id":1}, time 1000, an empty token and version 2.0, the text is data{"id":1},
        // then key and its value, then platformandroidtime1000tokenversion2.0.
        String pre = new StringBuffer().append("data").append(StringUtils.SafeString(data)).append("key")
                .append("YOUR_SIGN_KEY").append("platform").append("android").append("time")
                .append(time).append("token").append(StringUtils.SafeString(token)).append("version")
                .append(mAppVersion).toString();

        // The digest of that text becomes the vc value; its exact output format comes from
        // MD5Util.
        return MD5Util.getMD5String(pre);

    }

    /**
     * 获取可处理文件、字段的Map
     * @param param
     * @return
     */
    public  Map<String, RequestBody> getMapBody(String param) {
        // Normalized first so the data part and the signed text hold the same string.
        param=StringUtils.SafeString(param);
        String token = StringUtils.SafeString(DataHelper.getInstance().getToken());
        Map<String, RequestBody> map = new HashMap<>();

        // One timestamp feeds both the signature and the time part, keeping them consistent.
        String time = String.valueOf(DateUtil.getChinaTimeMillis());
        // Every part, including the signature, is sent as a multipart/form-data text body built
        // from its string value.
        MediaType mediaType=MediaType.parse("multipart/form-data");
        map.put("data", RequestBody.create(mediaType, param));
        // Unlike the other builders, the signed data here is the caller's string as given, not
        // Gson output, so the caller must pass the exact text to be sent.
        map.put("vc", RequestBody.create(mediaType, getSignString(time, param, token)));
        map.put("platform", RequestBody.create(mediaType, "android"));
        map.put("time", RequestBody.create(mediaType,time));
        map.put("token", RequestBody.create(mediaType,token));
        map.put("version", RequestBody.create(mediaType, mAppVersion));
        return map;
    }

    /**
     * Uses form encoding with UTF-8, so a space becomes + and, for example, a b becomes a+b; if
     * encoding throws, the input is returned unchanged.
     */
    public String UrlEncode(String urlStr){
        try {
            return URLEncoder.encode(urlStr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urlStr;
    }
}
