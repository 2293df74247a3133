/*
 * Shows the result of trying to grab a red packet in a live room: the sender's name and avatar,
 * then, depending on the server status in the QiangRed, either the amount grabbed or a message
 * that the packet expired or is all gone. Only the four-argument constructor stores this data and
 * builds the view. The other two constructors only pass their arguments on to CustomDialog and set
 * no content here.
 */
package com.video.yx.trtc.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.video.yx.R;
import com.video.yx.mine.view.dialog.CustomDialog;
import com.video.yx.trtc.bean.QiangRed;
import com.video.yx.util.GlideUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class TRTCOpenMoreHBDialog extends CustomDialog {
       private TextView guoqi,fahongbao,dounum,time,nickname;
    private LinearLayout allmoney,shengyunum;
     private QiangRed qiangRed;
     private Context context;
      private String headUrl,nick;
    private ImageView kaihongbao;


    public TRTCOpenMoreHBDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TRTCOpenMoreHBDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The fields must be assigned before initView, which reads all four of them.
     */
    public TRTCOpenMoreHBDialog(Context context,String nick ,String headUrl,QiangRed qiangRed) {
        super(context);
        this.context = context;
        this.nick = nick;
        this.headUrl = headUrl;
        this.qiangRed = qiangRed;
        initView();
    }



    private void initView(){

      View mlayout  = LayoutInflater.from(getContext()).inflate(R.layout.dialog_live_hongbao_qiang,null);
      TextView cancel = (TextView) mlayout.findViewById(R.id.finish);
        CircleImageView head = (CircleImageView) mlayout.findViewById(R.id.head);
        nickname = (TextView) mlayout.findViewById(R.id.nickname);
        fahongbao = (TextView) mlayout.findViewById(R.id.fahongbao);
        allmoney = (LinearLayout) mlayout.findViewById(R.id.allmoney);
        dounum = (TextView) mlayout.findViewById(R.id.number);
        guoqi = (TextView) mlayout.findViewById(R.id.guoqi);
        kaihongbao = (ImageView) mlayout.findViewById(R.id.kaihongbao);
        shengyunum = (LinearLayout) mlayout.findViewById(R.id.shengyunum);
        // The remaining-count row and the open button start hidden; no status branch below shows
        // them again.
        shengyunum.setVisibility(View.GONE);
        kaihongbao.setVisibility(View.GONE);
        time = (TextView) mlayout.findViewById(R.id.time);
        nickname.setText(nick);
        GlideUtil.setImgUrl(context,headUrl,head);
        setContentView(mlayout);
        // Layout params are read only after setContentView, because the view inflated with a null
        // root has none before it is attached.
        ViewGroup.LayoutParams params = mlayout.getLayoutParams();
        //宽度
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // The width is the screen width minus 200 px, for example 1080 − 200 = 880 px.
        params.width = screenWidth-200;
        mlayout.setLayoutParams(params);
        String stateid = qiangRed.getStatus();
        // The status string is first mapped to a type; a status not listed leaves type at -1, no
        // display branch runs, and the dialog shows only the layout defaults and the sender data
        // set above.
        int type = -1;
       switch (stateid){
           // A successful grab shows the amount and replaces the sender name and avatar passed to
           // the constructor with the nickname and photo from the response.
           case "200": //已经存入余额
               type=0;
               break;
           case "2051008":
               type=1;
               break;
           // Both 2051009 and 2051006 end in the same sold-out message.
           case "2051009":
               type=2;
               break;
           case "2051006":
               type=3;
               break;
       }
       switch (type){
           case 0:
               allmoney.setVisibility(View.VISIBLE);
               fahongbao.setVisibility(View.GONE);
               guoqi.setVisibility(View.VISIBLE);
               shengyunum.setVisibility(View.GONE);
               kaihongbao.setVisibility(View.GONE);
               dounum.setText(String.valueOf(qiangRed.getObj().getUserGrabAmount()));
               guoqi.setText("已存入余额");
               nickname.setText(qiangRed.getObj().getNickname());
                GlideUtil.setImgUrl(context,qiangRed.getObj().getPhoto(),head);
               break;
           case 1: //过期
               allmoney.setVisibility(View.GONE);
               fahongbao.setVisibility(View.VISIBLE);
               guoqi.setVisibility(View.VISIBLE);
               shengyunum.setVisibility(View.GONE);
               kaihongbao.setVisibility(View.GONE);
               guoqi.setText("红包已过期");
               break;
           case 2: //已经被领取
           case 3: //已经被领取

               allmoney.setVisibility(View.GONE);
               fahongbao.setVisibility(View.VISIBLE);
               guoqi.setVisibility(View.VISIBLE);
               shengyunum.setVisibility(View.GONE);
               kaihongbao.setVisibility(View.GONE);
               guoqi.setText("红包已经被抢光啦");
               break;
       }

       // The finish text closes the dialog.
       cancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dismiss();
           }
       });

    }



}
