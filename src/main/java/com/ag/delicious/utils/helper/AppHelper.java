/*
 * Static helpers used across the app: opening the photo-album picker with a fixed look, building a
 * cart entry from a goods detail and a chosen spec, RSA-encrypting text with a key from the
 * assets, mapping a sex code to a display label, and showing a city picker. The city picker hands
 * control to the AreaHelper singleton. Its callback writes the chosen name into a TextView and
 * then posts the area code to the server. The methods share no state, so they can be called in any
 * order.
 */
package com.ag.delicious.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.ag.common.encode.RSAUtils;
import com.ag.common.other.StringUtils;
import com.ag.controls.albumview.AlbumActivity;
import com.ag.controls.albumview.AlbumOpenParams;
import com.ag.controls.common.dialog.AGProgressDialog;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.SetLocationReq;
import com.ag.delicious.model.goods.CartRes;
import com.ag.delicious.model.goods.GoodsDetailRes;
import com.ag.delicious.model.goods.GoodsSpecRes;
import com.ag.delicious.utils.MyApplication;
import com.ag.http.subscribers.ProgressSubscriber;

import java.security.PublicKey;

public class AppHelper {

    /**
     * Fills an AlbumOpenParams with title, colours, icons and check images, then starts
     * AlbumActivity; the caller gets the result in onActivityResult under requestCode. Text and
     * crop-line colours are resolved to colour values through the context, while backgrounds and
     * images are passed as resource ids.
     */
    public static void showAlbumActivity(Activity context, int requestCode) {
        AlbumOpenParams openParams = new AlbumOpenParams();
        openParams.mMaxPage = 6;

        //设置标题栏
        openParams.mTitle = "选择图片";
        openParams.mShowGrayLine = true;
        openParams.mTopbarBackground = R.color.color_orange_red;
        openParams.mTopbarTextColor = context.getResources().getColor(R.color.color_white);
        openParams.mTopbarBackImage = R.mipmap.navigationbar_back_w;

        openParams.mTopbarShortImage = R.mipmap.tri_down; //右侧三角图标
        //设置底部区域
        openParams.mBottomButtonName = "确定";
        openParams.mBottomBackground = R.color.white;
        openParams.mBottomTextColor = context.getResources().getColor(R.color.color_orange_red);
        openParams.mBottomCheckBoxBackground = R.drawable.radiobutton_style;
        openParams.mBottomButtonBackground = R.drawable.button_circle_solid_blue;
        //相片被选中时图片
        openParams.mItemCheckedImage = R.drawable.checked;
        openParams.mItemUnCheckedImage = R.drawable.list_checkbox_off;
        //裁剪点颜色
        openParams.mCropLineColor = context.getResources().getColor(R.color.color_orange_red);

        AlbumActivity.showActivity(context, requestCode, openParams);
    }

    /**
     * Builds a CartRes with the given count. The goods detail supplies the id, names, main image
     * and a price converted by StringUtils.SafeDouble with 0.0 as the fallback. A non-null spec
     * then overrides that price. Example: a detail price of 12.5 with a spec price of 10 gives a
     * cart price of 10; with no spec the price stays 12.5.
     */
    public static CartRes convert2Cart(GoodsDetailRes goodsDetailRes, GoodsSpecRes specRes, int productCount) {
        CartRes cartRes = new CartRes();
        cartRes.setCount(productCount);
        if (goodsDetailRes != null) {
            cartRes.setGoodsId(goodsDetailRes.getSid());
            cartRes.setName(goodsDetailRes.getName());
            cartRes.setSubName(goodsDetailRes.getSubName());
            cartRes.setPic(goodsDetailRes.getMainImage());
            cartRes.setPrice(StringUtils.SafeDouble(goodsDetailRes.getPrice(), 0.0d));
        }
        if (specRes != null) {
            cartRes.setPrice(specRes.getPrice());
        }
        // The spec is stored even when null, and the cart entry then carries no specification.
        cartRes.setSpecification(specRes);
        return cartRes;
    }

    /**
     * Returns null for empty input and whenever loading the key or encrypting throws. Exceptions
     * are only printed. The public key is read from the rsa_public_key.pem asset on every call.
     * The ciphertext is returned Base64-encoded.
     */
    public static String getRsaValue(String plainText) {
        if (TextUtils.isEmpty(plainText))
            return null;

        PublicKey publicKey = null;
        byte[] data = null;
        try {
            publicKey = RSAUtils.loadPublicKey(MyApplication.getInstance().getResources().getAssets().open("rsa_public_key.pem"));
            // getBytes() uses the platform default charset, which on Android is UTF-8.
            data = RSAUtils.encryptData(plainText.getBytes(), publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null)
            return null;
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /**
     * Maps "0" to 未知 (unknown) and "1" to 男 (male); every other non-empty value yields 女 (female).
     * Null or empty input gives an empty string.
     */
    public static String getSexName(String sex) {
        if (TextUtils.isEmpty(sex))
            return "";
        String sex_name;
        if (sex.equals("0")) {
            sex_name = "未知";
        } else if (sex.equals("1")) {
            sex_name = "男";
        } else {
            sex_name = "女";
        }
        return sex_name;
    }

    /**
     * 选择城市
     */
    public static void choiceCityDialog(Context context, TextView txtView, View viewAnchor) {
        // The progress dialog is handed to AreaHelper, which shows it while the area list loads
        // and dismisses it when loading ends.
        AGProgressDialog agProgressDialog = new AGProgressDialog(context, null);
        // On selection the name appears in txtView at once, and the area code is then sent with
        // setLocation. The response is dropped by the empty subscriber lambda.
        AreaHelper.getInstance().showAreaDialog(context, viewAnchor, agProgressDialog,true, (String name, String adCode) -> {
            txtView.setText(name);
            final SetLocationReq req = new SetLocationReq();
            req.setAdCode(adCode);
            ServiceFactory.getInstance().getRxCommonHttp().setLocation(req, new ProgressSubscriber<CommonRes>(commonRes -> {}));
        });
    }

}
