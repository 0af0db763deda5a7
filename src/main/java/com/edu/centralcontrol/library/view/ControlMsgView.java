/*
 * Builds a detached view around a MarqueeTextView and passes the marquee's completion on to an
 * OnMsgShowCompleteListener. Callers place getView() themselves, setTextMsg starts scrolling and
 * sets the text, and setMarqueeLimit passes a loop count to the marquee.
 */
package com.edu.centralcontrol.library.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.edu.centralcontrol.library.R;

public class ControlMsgView implements MarqueeTextView.OnMarqueeCompleteListener {

    private static final int MARQUEE_SPEED = 6; //滚动跑马灯的速度
    private Context mContext;
    private MarqueeTextView mText;
    private View view;
    private OnMsgShowCompleteListener mListener;

    public ControlMsgView(Context context) {
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.control_msg_layout, null);
        mText = (MarqueeTextView) view.findViewById(R.id.text_msg);
        mText.setSpeed(MARQUEE_SPEED);
        mText.setOnMarqueeCompleteListener(this);
        // Specs of 0 mean MeasureSpec.UNSPECIFIED, so the measured size is known before the view
        // is attached anywhere.
        view.measure(0, 0);
    }

    public View getView() {
        return view;
    }

    public void setTextMsg(String msg) {
        Log.e("setTextMsg" , "MSG = "+msg);
        mText.startScrollShow();
        mText.setText(msg);
    }

    public void setMarqueeLimit(int times){
        mText.setCircleTimes(times);
    }

    @Override
    public void onMarqueeComplete() {
        // With no listener set, completion is silently dropped.
        if (mListener != null) {
            mListener.onMsgShowComplete();
        }
    }

    public void setOnMsgShowCompleteListener(OnMsgShowCompleteListener listener){
        this.mListener = listener;
    }
    public interface OnMsgShowCompleteListener{
        public void onMsgShowComplete();
    }
}
