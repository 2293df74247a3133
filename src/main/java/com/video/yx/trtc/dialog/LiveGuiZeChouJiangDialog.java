/*
 * Rules dialog that shows a fixed HTML page in a WebView with no network request and closes when
 * finish is tapped. All three constructors run the same initView, so the page looks the same
 * whichever one is used.
 */
package com.video.yx.trtc.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;

public class LiveGuiZeChouJiangDialog extends CustomDialog implements View.OnClickListener {

    private Context context;

    public LiveGuiZeChouJiangDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public LiveGuiZeChouJiangDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    public LiveGuiZeChouJiangDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Wires the close button, loads the built-in page and then sizes the dialog to the screen.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_choujiang_guize, null);

        //关闭
        TextView finish = view.findViewById(R.id.finish);
        //规则
        WebView guize = view.findViewById(R.id.guize);

        finish.setOnClickListener(this);
        // The page is passed inline with a null base URL, so it has no origin and relative links
        // cannot resolve. The UTF-8 argument matches the page's meta charset. Each numbered rule
        // is a div pairing an h5 number with a p text at 90% width, and span marks the figures
        // shown in #ED5151. Changing the rules means editing this string.
        guize.loadDataWithBaseURL(null, "<html>\n\t<head>\n\t\t<meta charset=\"utf-8\">\n\t\t<meta name=\"Keywords\" content=\"\" />\n\t\t<meta name=\"Description\" content=\"\" />\n\t\t<meta http-equiv=\"Expires\" content=\"0\" />\n\t\t<meta http-equiv=\"Cache\" content=\"no-cache\" />\n\t\t<meta http-equiv=\"Pragma\" content=\"no-cache\" />\n\t\t<meta id=\"i18n_pagename\" content=\"index-common\">\n\t\t<meta http-equiv=\"Cache-control\" content=\"no-cache\" />\n\t\t<meta content=\"yes\" name=\"apple-mobile-web-app-capable\" />\n\t\t<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />\n\t\t<title>\u62bd\u5956\u89c4\u5219</title>\n\t</head>\n\t<style type=\"text/css\">\n\t\t*{padding: 0; margin: 0; }\n\t\tdiv{display: block; overflow: hidden; width: 90%; margin: 10px auto;}\n\t\tdiv h5{font-size: 13px; line-height: 26px; font-weight: 400; color: #333333; float: left;}\n\t\tdiv p{width: 90%; font-size: 15px; line-height: 24px; letter-spacing: 1px; color: #333333; float: left;}\n\t\tdiv p span{color: #ED5151;}\n\t</style>\n\t<body>\n\t\t<div>\n\t\t\t<h5>1\u3001</h5>\n\t\t\t<p>\u4e3e\u4f8b\u8bf4\u660e\uff1a(\u5355\u4e2a\u5956\u9879\u4e66\u5e01\u6570\u989d\u586b<span>10</span>\uff0c\u5956\u54c1\u4e2a\u6570\u586b<span>3</span>)\uff0c\u5982\u4f8b\u6240\u793a\u7684\u8bbe\u7f6e\uff0c\u4e2d\u5956\u7ed3\u679c\u662f3\u4e2a\u4eba\u5206\u522b\u62bd\u4e2d10\u4e2a\u4e66\u5e01\uff0c\u4e3b\u64ad\u5c06\u88ab\u6263\u9664<span>30\u4e2a\u4e66\u5e01</span></p>\n\t\t</div>\n\t\t<div>\n\t\t\t<h5>2\u3001</h5>\n\t\t\t<p>\u5355\u4e2a\u5956\u9879\u4e66\u5e01\u6570\u989d<span>1-10\u4e07</span></p>\n\t\t</div>\n\t\t<div>\n\t\t\t<h5>3\u3001</h5>\n\t\t\t<p>\u5956\u54c1\u4e2a\u6570\u6700\u591a<span>100\u4e2a</span></p>\n\t\t</div>\n\t\t<div>\n\t\t\t<h5>4\u3001</h5>\n\t\t\t<p>\u82e5\u5956\u54c1\u672a\u88ab\u7528\u6237\u9886\u5b8c\uff0c\u5269\u4f59\u4e66\u5e01\u8fd4\u8fd8\u81f3\u4e3b\u64ad\u7684\u4e66\u5e01\u4f59\u989d\u3002</p>\n\t\t</div>\n\t</body>\n</html>\n", "text/html", "UTF-8", null);


        setContentView(view);

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Screen width minus 200 px, for example 1440 - 200 = 1240 px; setContentView must come
        // first or the params are null.
        params.width = mContext.getResources().getDisplayMetrics().widthPixels - 200;
        view.setLayoutParams(params);

    }

    @Override
    public void onClick(View view) {
        // Only the finish id is handled; any other click does nothing.
        switch (view.getId()) {
            case R.id.finish:
                dismiss();
                break;
            default:
                break;
        }
    }


}
