/*
 * Wraps an inflated push-message layout that the caller gets from getView and attaches itself.
 * setPushTextMsg runs the message through HtmlTagUtil.replaceSpan and then HtmlCompat, with a
 * CustomTagHandler given the TextView's current colors, and the close button forwards to the
 * registered listener.
 */
package com.edu.centralcontrol.library.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.edu.centralcontrol.library.R;
import com.edu.centralcontrol.library.util.CustomTagHandler;
import com.edu.centralcontrol.library.util.HtmlTagUtil;

public class PushMsgView implements View.OnClickListener {

    private TextView mTextView;
    private OnPushMsgViewCloseListener mListener;
    private final ScrollView scrollView;
    private View view;
    private Context mContext;

    public PushMsgView(Context context) {
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.push_msg_view_layout,null);
        scrollView = view.findViewById(R.id.scrollView);
        mTextView = view.findViewById(R.id.tvContent);
        view.findViewById(R.id.btnClose).setOnClickListener(this);
        // A zero MeasureSpec is UNSPECIFIED, so the view measures at its preferred size and its
        // measured width and height can be read before it is attached.
        view.measure(0,0);
    }

    public View getView() {
        return view;
    }

    public void setPushTextMsg(String msg) {
        Log.e("setPushTextMsg","MSG = "+msg);
        mTextView.setText(HtmlCompat.fromHtml(HtmlTagUtil.replaceSpan(msg),HtmlCompat.FROM_HTML_MODE_COMPACT,null,new CustomTagHandler(mContext,mTextView.getTextColors())));
    }



    /**
     * Only the close button uses this listener, so any click means close; nothing happens when no
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        if (mListener != null)
        mListener.onPushMsgClose();
    }

    public interface OnPushMsgViewCloseListener{
        void onPushMsgClose();
    }

    public void setOnPushMsgViewCloseListener(OnPushMsgViewCloseListener listener){
        mListener = listener;
    }
}
