/*
 * A centred confirm dialog with a title, a message, content text and yes/no buttons, built on the
 * layout_dialog_family layout. Callers pass text and listeners through the setters, which only
 * store them. onCreate runs once, when the dialog is first shown. It then looks up the views,
 * copies any non-null stored text onto them and wires the button clicks to the stored listeners.
 */
package com.fenriza.mydays.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenriza.mydays.R;

public class FamilyDialog extends Dialog {

    private Window window = null;
    private String titleStr;        //标题
    private String messageStr;    //消息内容
    private String contentStr;    //文本内容
    private RelativeLayout yes, no;
    private TextView title, message, content;
    private TextView text_yes, text_no;
    private String yesStr, noStr;
    private onNoClickListener noOnClickListener;//取消按钮被点击了的监听器
    private onYesOnClickListener yesOnClickListener;//确定按钮被点击了的监听器

    public FamilyDialog(Context context) {
        //dialog样式
        super(context, R.style.CustomDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_family);
        //点击空白处可取消
        setCanceledOnTouchOutside(true);
        // initData and initEvent both use views that initView looks up, so initView must come
        // first.
        initView();
        initData();
        initEvent();

        //设置窗口位置
        windowDeploy();
    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);
        text_yes = findViewById(R.id.text_yes);
        text_no = findViewById(R.id.text_no);
        title = findViewById(R.id.title);
        message = findViewById(R.id.message);
        content = findViewById(R.id.content);
    }

    //初始化界面的确定和取消监听器
    private void initEvent() {

        //设置确定按钮被点击后，向外界提供监听
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click with no listener does nothing, and the buttons never dismiss the dialog
                // themselves; a listener has to do that if it is needed.
                if (yesOnClickListener != null) {
                    yesOnClickListener.onYesClick();
                }
            }
        });
        //设置取消按钮被点击后，向外界提供监听
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noOnClickListener != null) {
                    noOnClickListener.onNoClick();
                }
            }
        });
    }

    /**
     * 初始化界面显示的文字
     */
    private void initData() {
        //用户自定义标题
        if (titleStr != null) {
            // The title view is made visible only when a title was set. These fields are read only
            // here, so text set after the first show is not applied.
            title.setText(titleStr);
            title.setVisibility(View.VISIBLE);
        }
        //用户自定义消息内容
        if (messageStr != null) {
            message.setText(messageStr);
        }
        //用户自定义确定按钮名称
        if (yesStr != null) {
            text_yes.setText(yesStr);
        }
        //用户自定义取消按钮名称
        if (noStr != null) {
            text_no.setText(noStr);
        }
        //用户自定义文本内容
        if (contentStr != null) {
            content.setText(contentStr);
        }
    }

    /**
     * 设置窗口居中显示
     */
    private void windowDeploy() {
        window = getWindow(); //得到对话框窗口
        window.setGravity(Gravity.CENTER);

    }

    //为确定按钮设置文字和监听
    public void setYesOnClickListener(String str, onYesOnClickListener onYesOnClickListener) {
        // A null text keeps any earlier label, but the listener is always replaced, even by null.
        if (str != null) {
            yesStr = str;
        }
        this.yesOnClickListener = onYesOnClickListener;
    }

    //为取消按钮设置文字和监听
    public void setNoOnClickListener(String str, onNoClickListener onNoClickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnClickListener = onNoClickListener;
    }

    //设置标题
    public void setTitle(String title) {
        // This String overload only stores the text for initData; it does not call Dialog's own
        // setTitle.
        this.titleStr = title;
    }

    public void setMessage(String message) {
        this.messageStr = message;
    }

    public void setContent(String content) {
        this.contentStr = content;
    }


    public interface onYesOnClickListener {
        public void onYesClick();
    }


    public interface onNoClickListener {
        public void onNoClick();
    }

}
