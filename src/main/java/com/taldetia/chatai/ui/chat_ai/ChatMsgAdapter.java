/*
 * Renders a chat list with two row layouts, choosing one per item from isOwner: owned messages use
 * the send layout and all others the receive layout. Sent rows show the text and the current
 * user's avatar, either loaded from a URL or mapped to a bundled image. Received rows show the
 * text, and showOperator decides whether the operation bar and the divider appear.
 */
package com.taldetia.chatai.ui.chat_ai;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.taldetia.chatai.R;
import com.taldetia.chatai.constants.HeaderConstants;
import com.taldetia.chatai.entity.ChatHisEntity;
import com.taldetia.chatai.util.UserInfoManager;

import java.util.List;

public class ChatMsgAdapter extends BaseDelegateMultiAdapter<ChatHisEntity, BaseViewHolder> {
    public ChatMsgAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<ChatHisEntity>() {
            @Override
            public int getItemType(List<? extends ChatHisEntity> list, int i) {
                // The type comes from isOwner alone, and it must return one of the two codes
                // registered below.
                if (list.get(i).getIsOwner()) {
                    return ChatHisEntity.SEND;
                } else {
                    return ChatHisEntity.RECEIVE;
                }
            }
        });

        getMultiTypeDelegate()
                .addItemType(ChatHisEntity.SEND, R.layout.item_chat_send)
                .addItemType(ChatHisEntity.RECEIVE, R.layout.item_chat_receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatHisEntity item) {
        // The view type here is the code returned by getItemType, so it selects the matching
        // layout's views.
        switch (helper.getItemViewType()) {
            case ChatHisEntity.SEND:
                helper.setText(R.id.atv_content, item.getContent());
                // A head value starting with "http" is treated as a remote image and loaded by
                // Glide; any other value is used as a key into the header map.
                if (UserInfoManager.INSTANCE.getUserInfo().head.startsWith("http")||UserInfoManager.INSTANCE.getUserInfo().head.startsWith("https")){
                    Glide.with(getContext()).load(UserInfoManager.INSTANCE.getUserInfo().head)
                            .into((ImageView) helper.getView(R.id.aiv_havor));
                }else {
                    // The map lookup returns null for an unknown key, and the avatar then falls
                    // back to head_1.
                    Integer id = HeaderConstants.INSTANCE.getHeaderMap().get(UserInfoManager.INSTANCE.getUserInfo().head);
                    if (id!=null){
                        helper.setImageResource(R.id.aiv_havor, id);
                    }else {
                        helper.setImageResource(R.id.aiv_havor, R.mipmap.head_1);
                    }
                }
                break;
            case ChatHisEntity.RECEIVE:
                helper.setText(R.id.atv_content, item.getContent());
                // setGone hides a view when passed true, so the operation bar and the divider show
                // only when showOperator is true.
                helper.setGone(R.id.fl_operate,!item.getShowOperator());
                helper.setGone(R.id.view_split,!item.getShowOperator());
                break;
            default:
                break;
        }
    }
}
