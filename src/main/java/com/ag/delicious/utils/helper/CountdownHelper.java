/*
 * Runs a countdown in seconds on a TextView. startTimer disables the optional view and schedules a
 * task that decrements delay_second every second. Each tick posts a message to a Handler, which
 * updates the text. When the count reaches zero the handler stops the executor, restores loadText
 * and the view, resets the count to the constructor value and notifies the listener. The suffix,
 * load text, load-view flag and listener are read when startTimer runs or on later ticks, so they
 * should be set before the timer starts.
 */
package com.ag.delicious.utils.helper;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** 计时器管理 */
@SuppressWarnings({ "ResultOfMethodCallIgnored", "SpellCheckingInspection" })
public class CountdownHelper {

	private int delay_second = 60; //延迟时长
	// Holds the starting count so delay_second can be reset after each run.
	private int tmp_second = 0; //临时的值
	private String suffix  = "秒"; //后缀
	private String loadText = "发送验证码"; //加载文字
	private boolean showLoadView; //是否显示加载状态

    private TextView layout_tv_second; //显示绑定的控件
    private View validView = null; //获取点击的按钮

	private ICountDownListener iCountDownListener; //倒计时停止后通知接口

    private CountdownHelper() { }
    
	// second is both the starting count and the value restored after finishing; view, if non-null,
	// is disabled while counting.
	public CountdownHelper(int second, View view, TextView layout_tv_second){
		this.tmp_second = second;
		this.delay_second = second;
		this.validView = view;
		this.layout_tv_second = layout_tv_second;
	}
	
	public CountdownHelper(int second, TextView layout_tv_second){
		this(second, null, layout_tv_second);
	}

	public void setSuffix(String suffix){
		this.suffix = suffix;
	}

	public void setLoadText(String loadText){
		this.loadText = loadText;
	}
	
	public void setShowLoadView(boolean showLoadView){
		this.showLoadView = showLoadView;
	}

	public void setICountDownListener(ICountDownListener iCountDownListener){
		this.iCountDownListener = iCountDownListener;
	}

	/**
	 * 倒计时停止后通知接口
	 */
	public interface ICountDownListener {
		/** 通知处理 */
		void onStopNotify();
	}

	/**
	 * 开启计时
	 */
	public void startTimer() {
		if (this.validView != null) {
			this.validView.setEnabled(false);
		}
		if (this.showLoadView) {
            // The full count is shown at once only when showLoadView is set; otherwise the text
            // first changes at the first tick, one second later. Example: second 60 with suffix 秒
            // shows 60秒.
            this.layout_tv_second.setText(String.format("%d%s", this.delay_second, this.suffix));
		}
		// A run still going is stopped first, so only one task ever counts down.
		stopTimer();
		scheduExec = Executors.newScheduledThreadPool(1); //创建一个线程池
        final Runnable command = new Runnable() {
			public void run() {
				// Runs on the executor thread. The TextView is touched only inside mHandler, which
				// runs on the thread the Handler was created on.
				delay_second--;
				Message msg = new Message();
				msg.what = 1;
				mHandler.sendMessage(msg);
			}
		};
		// First tick after 1 s, then one every 1 s. Starting from 60, the text reads 59秒 down to
		// 1秒, and the tick that reaches 0 ends the run.
		scheduExec.scheduleAtFixedRate(command, 1000, 1000, TimeUnit.MILLISECONDS); //将线程池运用起来
	}

	/**
	 * 停止计时
	 */
	public void stopTimer() {
		if (scheduExec != null) {
			// shutdown stops further periodic runs of the command; a message already posted still
			// reaches the handler.
			scheduExec.shutdown();
			scheduExec = null;
		}
	}

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
                if (CountdownHelper.this.delay_second > 0) {
                    layout_tv_second.setText(String.format("%d%s", CountdownHelper.this.delay_second, CountdownHelper.this.suffix));
                } else {
                    stopTimer();
                    if (!TextUtils.isEmpty(loadText))
                        layout_tv_second.setText(loadText);
                    if (validView != null) {
                        validView.setEnabled(true);
                    }
                    // Resetting here lets startTimer be called again with the full count.
                    delay_second = tmp_second;
                    if (iCountDownListener != null)
						iCountDownListener.onStopNotify(); //停止倒计时，通知上层处理
                }
            }
    };

    private ScheduledExecutorService scheduExec;

}
