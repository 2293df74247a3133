/*
 * Displays a child's kindergarten, grade and name with an availability window built from a start
 * timestamp and an expiry timestamp, and renders a QR code from a JSON summary of the record.
 * initView and onResumeData both fill the text views and serialize a map with Gson. Each then
 * hands the text to a worker thread that encodes the image and posts it to a Handler, which sets
 * it on the image view on the Handler's Looper thread. onResumeData expects the views to be bound
 * already.
 */
package com.video.yx.edu.user.tsg.mine;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.video.yx.R;
import com.video.yx.base.BaseFragment;
import com.video.yx.edu.user.tsg.mode.QvList;
import com.video.yx.newlive.util.LKAppUtil;
import com.video.yx.shops.util.LKTimeUtil;
import com.video.yx.zixing.encoding.EncodingHandler;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class QvshuTimeFragment extends BaseFragment {
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.banji)
    TextView banji;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.youxiaoqi)
    TextView youxiaoqi;
    @BindView(R.id.qvshuma)
    ImageView qvshuma;
    private Bitmap zxbitmap;
    /**
     * Formatted expiry after initView. onResumeData replaces it with the record's time value,
     * which it uses in the payload.
     */
    private String time;
    /**
     * Formatted start of the window; it stays empty when the start value is not numeric.
     */
    private String startTime;
    @Override
    protected void initView() {
        QvList.ObjBean bean = (QvList.ObjBean) getArguments().getSerializable("mode");
        school.setText(bean.getKindergartenName());
        banji.setText(bean.getGrade());
        name.setText(bean.getName());
        time = "";
        startTime = "";
        // Both parses share one try block. If the expiry parse throws, the start is never
        // attempted and both parts stay empty. Otherwise each part is filled only when its own
        // string passes the numeric check.
        try {
            if (LKAppUtil.getInstance().isNumeric(bean.getServiceExpire())) {
                long serviceExpire = Long.parseLong(bean.getServiceExpire());
                time = LKTimeUtil.getInstance().formatTime( "yyyy-MM-dd HH:mm", serviceExpire);
            }
            if (LKAppUtil.getInstance().isNumeric(bean.getStartTime())) {
                long ltartTime = Long.parseLong(bean.getStartTime());
                startTime = LKTimeUtil.getInstance().formatTime( "yyyy-MM-dd HH:mm", ltartTime);
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        // The label always has the brackets and the tilde, so with only a numeric expiry it has
        // nothing before the tilde.
        youxiaoqi.setText("可用时间段( "+startTime+"~"+time+")");
        Map<String, Object> map = new HashMap<>();
        map.put("babyId", bean.getBabyId());
        map.put("check", bean.getCheck());
        map.put("externalVersion", "1.0.0");
        map.put("internalVersion", 18);
        map.put("parentsUserId", bean.getParentsUserId());
        map.put("platForm", 1);
        map.put("time", bean.getTime());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // 给zxing赋值
        zXingThread threadZxing = new zXingThread(json);
        threadZxing.start();
    }
    /**
     * Delivers on the Looper of the thread that creates the fragment. The null check skips the
     * bitmap when unbind has already cleared qvshuma.
     */
    private Handler zXingHandler = new Handler( ) {

        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (msg.obj != null) {
                    Bitmap bitmap=(Bitmap)msg.obj;
                    // 赋值
                    if (bitmap != null&&qvshuma!=null) {
                        qvshuma.setImageBitmap(bitmap);
                    }
                }
            }
        }
    };
    /**
     * Encodes one string per instance off the calling thread and always posts a message, with a
     * null object if no bitmap was made.
     */
    class zXingThread extends Thread {
        private String value;

        public zXingThread(String value) {
            this.value = value;
        }

        @Override
        public void run() {
            Message msg = new Message();
            msg.what = 1;
            Bitmap bitmap = EncodingHandler.createQRCode(value, 800);//编码工具类转换文字为二维码图片
            msg.obj = bitmap;
            zXingHandler.sendMessage(msg);
        }
    }



    public void onResumeData(QvList.ObjBean qvShubean) {
        school.setText(qvShubean.getKindergartenName());
        banji.setText(qvShubean.getGrade());
        name.setText(qvShubean.getName());
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Interprets getTime as epoch milliseconds in the default zone. This string, not the raw
        // value, goes under the time key below.
        time= sdf.format(new Date(qvShubean.getTime()));
        String windowStart = "";
        // Local names keep the window text apart from the time field, which holds the payload time
        // at this point.
        String windowExpire = "";
        try {
            if (LKAppUtil.getInstance().isNumeric(qvShubean.getServiceExpire())) {
                windowExpire = LKTimeUtil.getInstance().formatTime( "yyyy-MM-dd HH:mm", Long.parseLong(qvShubean.getServiceExpire()));
            }
            if (LKAppUtil.getInstance().isNumeric(qvShubean.getStartTime())) {
                windowStart = LKTimeUtil.getInstance().formatTime( "yyyy-MM-dd HH:mm", Long.parseLong(qvShubean.getStartTime()));
            }
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        youxiaoqi.setText("可用时间段( "+windowStart+"~"+windowExpire+")");
        Map<String, Object> map = new HashMap<>();
        map.put("babyId", qvShubean.getBabyId());
        map.put("check", qvShubean.getCheck());
        map.put("externalVersion", "1.0.0");
        map.put("internalVersion", "18");
        map.put("parentsUserId", qvShubean.getParentsUserId());
        map.put("platForm", qvShubean.getPlatForm());
        map.put("time", time);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // 给zxing赋值
        zXingThread threadZxing = new zXingThread(json);
        // Starts a new thread on each call; with several in flight, the last one to finish sets
        // the image.
        threadZxing.start();
    }

    @Override
    protected void initListener() {

    }



    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_time;
    }
}
