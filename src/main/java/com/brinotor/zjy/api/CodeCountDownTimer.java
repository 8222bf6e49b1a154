/*
 * Counts down on a verification-code button: each tick disables the button, switches its
 * background and shows the remaining whole seconds, and onFinish makes it clickable again with the
 * login background and its original label.
 */
package com.brinotor.zjy.api;

import android.os.CountDownTimer;
import android.widget.Button;

import com.brinotor.zjy.R;

/**
 * 验证码获取按钮倒计时工具类
 */
public class CodeCountDownTimer extends CountDownTimer {
    private Button button;

    /**
     * 构造函数
     *
     * @param millisInFuture    应该运行多久，在倒计时前（即自调用开始到调用{@link #onFinish()}
     *                          时间毫秒）
     * @param countDownInterval 的时间间隔的计时器（以毫秒为单位）的滴答声
     * @param button            验证码获取按钮
     */
    public CodeCountDownTimer(long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        button.setBackgroundResource(R.drawable.btn_var_code_shape);
        // Integer division truncates, so 59500 ms left shows 59秒.
        button.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.btn_login_shape);
        button.setText("获取验证码");
    }

}
