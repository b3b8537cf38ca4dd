/*
 * Lets the user pick one of six avatar images and saves that choice to the server. Clicks on the
 * images record the picked number in imageID and restyle the row through setImageBackGround; the
 * commit button then posts the number to api/user/modify in modifyHead. On success the returned
 * user is stored as JSON in SPUtils under USER_INFO, UserInfoManager reloads it, and the
 * registered HeadImageCallBack receives the number. initView must run before any click, since it
 * fills the view array that the restyling walks.
 */
package com.taldetia.chatai.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.taldetia.chatai.R;
import com.taldetia.chatai.base.BaseDialog;
import com.taldetia.chatai.constants.SPConstants;
import com.taldetia.chatai.databinding.DailogHeadSelectBinding;
import com.taldetia.chatai.entity.User2Entity;
import com.taldetia.chatai.util.UserInfoManager;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Takes no argument type (Void) and routes all seven clicks, six images plus commit, through the
 * single onClick below.
 */
public class HeadImageDialog extends BaseDialog<Void, DailogHeadSelectBinding> implements View.OnClickListener {

    private HeadImageCallBack headImageCallBack;
    /**
     * Picked avatar number as text, "1" to "6"; empty means nothing has been picked yet, which
     * makes commit just close the dialog.
     */
    private String imageID = "";
    /**
     * Image views in on-screen order, so index 0 holds image 1; null until initView runs.
     */
    private ImageView[] view = null;

    public void setHeadImageCallBack(HeadImageCallBack callBack) {
        this.headImageCallBack = callBack;
    }

    @Override
    protected void initView() {
        binding.image1.setOnClickListener(this);
        binding.image2.setOnClickListener(this);
        binding.image3.setOnClickListener(this);
        binding.image4.setOnClickListener(this);
        binding.image5.setOnClickListener(this);
        binding.image6.setOnClickListener(this);
        binding.commit.setOnClickListener(this);
        // The array order must match the numbers set in onClick, because setImageBackGround turns
        // number n into index n-1.
        view = new ImageView[]{binding.image1, binding.image2, binding.image3, binding.image4, binding.image5, binding.image6};
    }

    @Override
    protected DailogHeadSelectBinding getDialogBinding() {
        return DailogHeadSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_1:
                imageID = "1";
                setImageBackGround("1");
                break;
            case R.id.image_2:
                imageID = "2" ;
                setImageBackGround("2");
                break;
            case R.id.image_3:
                imageID = "3";
                setImageBackGround("3");
                break;
            case R.id.image_4:
                imageID = "4";
                setImageBackGround("4");
                break;
            case R.id.image_5:
                imageID = "5";
                setImageBackGround("5");
                break;
            case R.id.image_6:
                imageID = "6" ;
                setImageBackGround("6");
                break;
            case R.id.commit:
                // Posting needs both a listener to report to and a picked image; otherwise commit
                // only closes the dialog.
                if (headImageCallBack != null && !TextUtils.isEmpty(imageID)) {
                    modifyHead();
                } else {
                    this.dismiss();
                }
                break;

            default:
                break;
        }
    }

    private void modifyHead() {
        // Copied to a local so the success handler reports the number that was sent, even if the
        // user taps another image while the request runs.
        String head = imageID;
        UserInfoManager.INSTANCE.getUserInfo();
        Map<String, Object> map = new HashMap<>();
        map.put("head", head);
        PostRequest post = EasyHttp.post("api/user/modify");
        // The body is a JSON object with one key, e.g. {"head":"3"}, where the number goes as a
        // string.
        post.requestBody(RequestBody.create(MediaType.parse("application/json"), GsonUtils.toJson(map)));
        post.execute(new SimpleCallBack<User2Entity>() {
            @Override
            public void onError(ApiException e) {
                // Shows the exception message, or a fixed fallback text when no exception object
                // is given.
                ToastUtils.showShort(e != null ? e.getMessage() : "请求失败");
            }

            @Override
            public void onSuccess(User2Entity user2Entity) {
                // The cached user is replaced before the reload, so UserInfoManager reads the
                // server's updated copy.
                SPUtils.getInstance().put(SPConstants.USER_INFO, GsonUtils.toJson(user2Entity));
                UserInfoManager.INSTANCE.reloadUserInfo();
                headImageCallBack.callback(head);
            }
        });

    }


    /**
     * Gives the chosen image the highlight background and every other image the plain one, so
     * exactly one looks selected. For id "3", i becomes 2 and only view[2] is highlighted; an id
     * outside "1" to "6" would leave every image plain.
     */
    private void setImageBackGround(String id) {
        int i = Integer.parseInt(id);
        i--;
        for (int j = 0; j < view.length; j++) {
            if (j == i) {
                view[j].setBackgroundResource(R.drawable.shap_eff2f7_0_0_50_50);
            } else {
                view[j].setBackgroundResource(R.drawable.shap_ffffff_0_0_50_50);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Widens the dialog window to the full screen width, applied on every resume after the
        // superclass step.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Receives the avatar number that was saved, after the cached user info has been refreshed.
     */
    public interface HeadImageCallBack {
        void callback(String data);
    }
}
