package com.ag.delicious.http;

import android.content.Intent;
import android.widget.EditText;

import com.ag.delicious.AppTest;
import com.ag.delicious.R;
import com.ag.delicious.ui.usercenter.LoginActivity;
import com.ag.delicious.utils.helper.DataHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The stand-in refuses a request whose signature does not check, and the app shows its message. */
public class SignatureTest extends AppTest {

    @Test
    public void badSignatureIsRefusedWithTheMessageShown() {
        mBackend.setSignKey("another-key");
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.layout_et_mobile)).setText("13800000001");
        ((EditText) login.findViewById(R.id.layout_et_pwd)).setText("123456");
        tap(login.findViewById(R.id.layout_login));
        waitFor(() -> "签名错误".equals(lastToast()));
        assertNull(DataHelper.getInstance().getLoginRes());
    }
}
