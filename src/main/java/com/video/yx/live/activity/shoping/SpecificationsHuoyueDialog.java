/*
 * Bottom dialog for choosing a product option: a grid of size groups, a grid of colour options
 * inside the chosen group, and a confirm button that reports the choice. The constructor stores
 * the group list and creates the Dialog. showDialog inflates the layout, preselects group 0 and
 * its first option, and installs the tap listeners. Each list item carries a type flag (1
 * selected, 0 not) that the adapters draw, alongside tindex and index. Every tap updates the shown
 * price, stock and label.
 */
package com.video.yx.live.activity.shoping;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.live.adapter.SpectificationAdapter;
import com.video.yx.live.adapter.SpectificationDetailAdapter;
import com.video.yx.live.mode.GoodsDetailBean;
import com.video.yx.live.mode.InputGoods;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

//活跃
public class SpecificationsHuoyueDialog {
    private Activity activity;
    private Callback callback;
    private Dialog dialog;
    private SpectificationAdapter tadapter;
    private SpectificationDetailAdapter gadapter;
    /**
     * tc holds the chosen group's size and gg the chosen option's colour; the label shows them as
     * tc-gg.
     */
    private String tc;//列表显示
    private String gg;//列表显示
    private String xuanimg;//规格显示图片
    private String picimg;
    /**
     * price and vipprice are read from the currently selected option; only price is sent on
     * confirm.
     */
    private double price;
    private double vipprice;
    /**
     * Quantity passed on confirm. It is reset to 1 whenever a group or an option is tapped.
     */
    private int number = 1;

    /**
     * index is the selected option's position in glist; tindex is the selected group's position in
     * spectificationlist.
     */
    private int index = 0;
    private int tindex = 0;

    private List<GoodsDetailBean.CommboBean> spectificationlist;
    /**
     * Options of the selected group. gadapter is built on this exact list, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<GoodsDetailBean.CommboBean.CommodityComboListBean> glist = new ArrayList<>();

    public SpecificationsHuoyueDialog(Activity activity, List<GoodsDetailBean.CommboBean> spectificationlist, String picimg) {
        this.activity = activity;
        this.spectificationlist = spectificationlist;
        this.picimg = picimg;
        dialog = new Dialog(activity, R.style.BottomDialog);
    }

    public void showDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_spectification, null);
        dialog.setContentView(view);

        TextView finish = (TextView) view.findViewById(R.id.finish);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView money = (TextView) view.findViewById(R.id.money);
        TextView ku = (TextView) view.findViewById(R.id.ku);
        TextView xuan = (TextView) view.findViewById(R.id.xuan);
        TextView ok = (TextView) view.findViewById(R.id.ok);
        TextView jian = (TextView) view.findViewById(R.id.jian);
        TextView numberTV = (TextView) view.findViewById(R.id.num);
        TextView add = (TextView) view.findViewById(R.id.add);
        TextView vipmoney = (TextView) view.findViewById(R.id.vipmoney);

        GridView gridview = view.findViewById(R.id.gridview);
        GridView ggridview = view.findViewById(R.id.ggridview);
        // The image comes from the first option of the first group, guarded against an empty group
        // list or an empty option list.
        if (spectificationlist.size()>0) {
            if (spectificationlist.get(0).getCommodityComboList().size()>0) {
                GlideUtil.setImgUrl(activity, spectificationlist.get(0).getCommodityComboList().get(0).getAttribute1(), img);
            }
        }
//        大小
        for (int i = 0; i < spectificationlist.size(); i++) {
            // Flags group 0 as selected and all others as not, so the size grid opens with the
            // first entry highlighted.
            if (i == 0) {
                spectificationlist.get(i).setType(1);
            } else {
                spectificationlist.get(i).setType(0);
            }
        }
        tadapter = new SpectificationAdapter(spectificationlist, activity);
        gridview.setAdapter(tadapter);
//        规格
        if (spectificationlist.size() > 0) {
            // Copies the first group's options into glist and flags its first option as selected.
            glist.addAll(spectificationlist.get(0).getCommodityComboList());
            for (int i = 0; i < glist.size(); i++) {
                if (i == 0) {
                    glist.get(i).setType(1);
                } else {
                    glist.get(i).setType(0);
                }
            }
            gadapter = new SpectificationDetailAdapter(glist, activity);
            ggridview.setAdapter(gadapter);
        }
        //赋初值
        tc = spectificationlist.get(0).getSize();
        // These reads take index 0 without the size checks used above, so showDialog requires at
        // least one group with at least one option.
        gg = glist.get(0).getColour();
        price = glist.get(0).getPrice();

        ku.setText(APP.getContext().getString(R.string.str_order_inventory_num) + glist.get(0).getGoodsSum());//库存
        money.setText(APP.getContext().getString(R.string.str_all_money) + price);
        xuan.setText(APP.getContext().getString(R.string.str_order_already_choose) + tc + "-" + gg);

        // Width is the full screen width and height is 80% of the screen height. On a 1080×2340
        // screen that gives 1080 by (int)(0.8×2340) = 1872.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = activity.getResources().getDisplayMetrics().widthPixels;
        lp.height=(int) (0.8 * activity.getResources().getDisplayMetrics().heightPixels);

        view.setLayoutParams(lp);
        // Anchors the dialog window to the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        //设置弹出的动画效果
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // Tapping a group makes it tindex, refills glist with its options, and moves the
                // selection back to that group's first option.
                for (int i = 0; i < spectificationlist.size(); i++) {
                    if (pos == i) {
                        tindex = i;
                        tc = spectificationlist.get(pos).getSize();
                        spectificationlist.get(i).setType(1);
                        glist.clear();
                        glist.addAll(spectificationlist.get(i).getCommodityComboList());
                    } else {
                        spectificationlist.get(i).setType(0);
                    }
                }
                for (int i = 0; i < glist.size(); i++) {
                    if (i == 0) {
                        glist.get(i).setType(1);
                    } else {
                        glist.get(i).setType(0);
                    }
                }
                number = 1;
                index = 0;
                // The image uses the tapped group's first option, so every group must have at
                // least one option.
                GlideUtil.setImgUrl(activity, spectificationlist.get(pos).getCommodityComboList().get(index).getAttribute1(), img);
                gg = glist.get(0).getColour();
                price = glist.get(0).getPrice();
                vipprice = glist.get(0).getVipPrice();
                ku.setText(APP.getContext().getString(R.string.str_order_inventory_num) + ":" + glist.get(0).getGoodsSum());
                money.setText(APP.getContext().getString(R.string.str_all_money) + price);
                vipmoney.setText("VIP:" + APP.getContext().getString(R.string.str_all_money) + vipprice);
                xuan.setText(APP.getContext().getString(R.string.str_order_already_choose) + tc + "-" + gg);
                // Both grids are refreshed because flags changed in both lists.
                tadapter.notifyDataSetChanged();
                gadapter.notifyDataSetChanged();
            }
        });
        ggridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // Stock arrives as a string, so an option whose stock equals "0" is refused and
                // the previous selection stays in place.
                if (glist.get(pos).getGoodsSum().equals("0")) {
                    ToastUtils.showShort(APP.getContext().getString(R.string.str_shd_specification_sell_out));
                    return;
                }
                for (int i = 0; i < glist.size(); i++) {
                    if (pos == i) {
                        glist.get(i).setType(1);
                        gg = glist.get(pos).getColour();
                        price = glist.get(i).getPrice();
                        vipprice = glist.get(i).getVipPrice();
                        // xuanimg is only set here, so the image follows the last tapped option.
                        xuanimg = glist.get(i).getAttribute1();
                        ku.setText(APP.getContext().getString(R.string.str_order_inventory_num) + ":" + glist.get(i).getGoodsSum());
                        money.setText(APP.getContext().getString(R.string.str_all_money) + price);
                        vipmoney.setText("VIP:" + APP.getContext().getString(R.string.str_all_money) + vipprice);
                        // Only the tapped option updates index, price and the stock text; the
                        // other options just lose their flag.
                        index = i;
                    } else {
                        glist.get(i).setType(0);
                    }
                }

                number = 1;
                xuan.setText(APP.getContext().getString(R.string.str_order_already_choose) + tc + "-" + gg);

                GlideUtil.setImgUrl(activity, xuanimg, img);
                gadapter.notifyDataSetChanged();
            }
        });

        //确定选择
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the group index, option index, quantity and price as a string. The
                // callback is called directly, so setcallback must be called before the dialog is
                // confirmed.
                InputGoods inputGoods = new InputGoods();
                inputGoods.setTindex(tindex);
                inputGoods.setGindex(index);
                inputGoods.setNumber(number);
                inputGoods.setPrice(price + "");
                callback.back(inputGoods);
                dialog.dismiss();
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets the receiver for the confirmed choice; it should be set before showDialog.
     */
    public void setcallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the InputGoods built when the confirm button is tapped; the dialog is dismissed
     * right after.
     */
    public interface Callback {
        void back(InputGoods inputGoods);
    }
}
