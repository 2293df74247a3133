/*
 * Drives the profile list: a RecyclerView adapter that shows an optional draft tile, then a
 * release (camera) tile, then one row for each published work. The draft tile appears only when
 * either draft list is non-empty. getItemCount, getItemViewType, onBindViewHolder and every click
 * handler repeat that test to turn an adapter position into a workList index (position minus 1 or
 * 2). Work rows bind an image grid or a video preview according to the work's type, plus year and
 * date labels, topic tags and like and comment counts, and pass user actions to an
 * OnViewClickListener. Video rows also register their views in three maps, which callers read
 * through the getters.
 */
package com.video.yx.mine.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.liteav.demo.videoediter.TCVideoFileInfo;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.model.bean.NewPersonalInfoBean;
import com.video.yx.util.DataUtils;
import com.video.yx.util.GlideUtil;
import com.video.yx.util.StringUtils;
import com.video.yx.video.activity.TopicParticipationActivity;
import com.video.yx.video.bean.CaoGaoDataObj;
import com.video.yx.video.bean.TagTopicBean;
import com.video.yx.view.TagTextView;
import com.video.yx.view.TagTextViewSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 *  描述：个人界面适配器
 */
public class PersonalInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids for the three row kinds; getItemViewType returns them and onCreateViewHolder
     * matches on them, so they only need to be distinct.
     */
    private int DRAFTBOXVIEW = 25;
    private int RELEASEVIEW = 26;
    private int WORKSVIEW = 27;

    private Activity activity;
    /**
     * Published works; the row at adapter position p shows index p-1 when there are no drafts and
     * index p-2 when there are.
     */
    private ArrayList<NewPersonalInfoBean.ParameterBean.ObjBean> workList;
    /**
     * If either draft list is non-empty, the draft tile sits at position 0; the thumbnail prefers
     * the first entry of this list.
     */
    private ArrayList<TCVideoFileInfo> draftBoxList;
    /**
     * The thumbnail falls back to the path of this list's first entry when draftBoxList is empty.
     */
    private ArrayList<CaoGaoDataObj> saveDraftList;


    /**
     * These three maps are keyed by workList index and filled only when a type "2" work is bound:
     * the video frame, the play-state icon and the whole row view. Entries stay until mapCleanAll,
     * and rebinding the same index overwrites its entry.
     */
    private Map<Integer, FrameLayout> mapFrameLayout;
    private Map<Integer, ImageView> mapImageView;
    private Map<Integer, RelativeLayout> mTumpView;


    /**
     * The workList index of the works row being bound; it is recomputed at the start of each works
     * bind and read throughout that bind.
     */
    private int newPosition;

    private OnViewClickListener mListener;

    /**
     * Holder of the works row bound most recently; it is reassigned on every works bind.
     */
    private WorksViewholder worksVh;

    /**
     * The lists are stored as given, not copied. They must be non-null, since every count check
     * calls size() on them.
     */
    public PersonalInfoAdapter(Activity activity, ArrayList<NewPersonalInfoBean.ParameterBean.ObjBean> workList, ArrayList<TCVideoFileInfo> draftBoxList, ArrayList<CaoGaoDataObj> saveDraftList) {
        this.activity = activity;
        this.workList = workList;
        this.draftBoxList = draftBoxList;
        this.saveDraftList = saveDraftList;

        mapFrameLayout = new HashMap<>();
        mapImageView = new HashMap<>();
        mTumpView = new HashMap<>();

        mapFrameLayout.clear();
        mapImageView.clear();
    }


    /**
     * Returns the live map rather than a copy, so callers see later binds and mapCleanAll.
     */
    public Map<Integer, RelativeLayout> getmThumbView() {
        return mTumpView;
    }

    public Map<Integer, FrameLayout> getMapFrameLayout() {
        return mapFrameLayout;
    }


    public Map<Integer, ImageView> getMapImageView() {
        return mapImageView;
    }

    /**
     * 清空
     */
    public void mapCleanAll() {
        // Drops every stored row view from all three maps; they refill as video rows are bound
        // again.
        mapFrameLayout.clear();
        mapImageView.clear();
        mTumpView.clear();
    }

    /**
     * View的点击接口
     */
    public interface OnViewClickListener {

        void draftViewClick();

        void releaseViewClick();

        /**
         * Here and in the methods below, the position is already a workList index, because the
         * adapter subtracts the 1 or 2 header rows before calling.
         */
        void playVideoPosition(int positon);

        void itemClick(int position, String type);

        void dzViewClick(int position, String type);

        void commentViewClick(int position, String type);

        void pictureClick(int position, ArrayList<String> imgList);

        /**
         * Receives the tapped delete view itself as well as the workList index and the work's type
         * string.
         */
        void deleteViewClick(View view, int position, String type);

    }

    /**
     * 设置监听
     */
    public void setOnViewClickListener(OnViewClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 设置草稿箱列表
     */
    public void setDraftList(ArrayList<TCVideoFileInfo> draftBoxList, ArrayList<CaoGaoDataObj> saveDraftList) {
        // Replacing the draft lists can add or remove the draft tile, which shifts every works row
        // by one, so the whole data set is notified.
        this.draftBoxList = draftBoxList;
        this.saveDraftList = saveDraftList;
        notifyDataSetChanged();
    }

    /**
     * 设置作品列表
     */
    public void setWorktList(ArrayList<NewPersonalInfoBean.ParameterBean.ObjBean> workList) {
        this.workList = workList;
        notifyDataSetChanged();
    }

    /**
     * 同时设置作品列表和草稿箱列表
     */
    public void setWorktListOther(ArrayList<NewPersonalInfoBean.ParameterBean.ObjBean> workList, ArrayList<TCVideoFileInfo> draftBoxList, ArrayList<CaoGaoDataObj> saveDraftList) {
        // All three lists are swapped before one notify, so the row count and the offset are
        // computed from a consistent set.
        this.workList = workList;
        this.draftBoxList = draftBoxList;
        this.saveDraftList = saveDraftList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for an unknown view type; getItemViewType returns only the three ids
        // below, so one branch always sets it.
        RecyclerView.ViewHolder ViewHolder = null;

        if (viewType == DRAFTBOXVIEW) {
            // Inflating with the parent and false takes the parent's layout params without
            // attaching the view; RecyclerView attaches it itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_person_info_draft, parent, false);
            ViewHolder = new DraftViewholder(view);
        }

        if (viewType == RELEASEVIEW) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_person_info_release, parent, false);
            ViewHolder = new ReleaseViewholder(view);
        }

        if (viewType == WORKSVIEW) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_person_info_works, parent, false);
            ViewHolder = new WorksViewholder(view);
        }

        return ViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView . ViewHolder holder, int position) {

        if (holder instanceof DraftViewholder) {
            DraftViewholder viewholder = (DraftViewholder) holder;
            viewholder.itemView.setTag(position);

            // The draft tile exists only when at least one draft list is non-empty, so if
            // draftBoxList is empty, saveDraftList has an entry at index 0 for the else branch.
            if (draftBoxList.size() != 0) {
                GlideUtil.setImgUrl(activity, draftBoxList.get(0).getFilePath(), R.mipmap.draft_no, viewholder.ivDraft);
            } else {
                    String path = saveDraftList.get(0).getPath();
                    // A comma-separated path lists several files and only the first becomes the
                    // thumbnail; for example, "a.jpg,b.jpg" shows a.jpg. R.mipmap.draft_no is the
                    // placeholder image.
                    if (path !=null && path.contains(",")) {
                        String[] split = path.split(",");
                        GlideUtil.setImgUrl(activity, split[0], R.mipmap.draft_no, viewholder.ivDraft);
                    }else {
                        GlideUtil.setImgUrl(activity, path, R.mipmap.draft_no, viewholder.ivDraft);
                    }
            }

            // The listener is read at click time, so one set after binding is still reached.
            viewholder.ivDraft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.draftViewClick();
                    }
                }
            });

        } else if (holder instanceof ReleaseViewholder) {
            ReleaseViewholder viewholder = (ReleaseViewholder) holder;
            viewholder.itemView.setTag(position);

            viewholder.ivCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        mListener.releaseViewClick();
                    }
                }
            });

        } else if (holder instanceof WorksViewholder) {
            worksVh = (WorksViewholder) holder;

            ((WorksViewholder) worksVh).itemView.setTag(position);

            // Without drafts, works rows start at position 1, after the release tile; with drafts
            // they start at 2. For example, with drafts present, position 5 maps to workList index
            // 3.
            if (draftBoxList.size() == 0 && saveDraftList.size() == 0) {
                newPosition = position - 1;
            } else {
                newPosition = position - 2;
            }

            /**
             *              ***重要****
             * 判断是图片布局还是视频布局
             */
            String type = workList.get(newPosition).getType();
            // Type "1" rows get the photo grid and type "2" rows get the video preview; equals is
            // called on type, so type must be non-null.
            if (type.equals("1")) {

                // A null or empty photo string hides the whole media area, including the video
                // container.
                if (TextUtils.isEmpty(workList.get(newPosition).getPhotoArr())) {
                    worksVh.rlImgVideo.setVisibility(View.GONE);
                    worksVh.imgRecyclerView.setVisibility(View.GONE);
                    worksVh.rlIjk.setVisibility(View.GONE);
                } else {
                    worksVh.rlImgVideo.setVisibility(View.VISIBLE);
                    worksVh.imgRecyclerView.setVisibility(View.VISIBLE);
                    worksVh.rlIjk.setVisibility(View.GONE);

                    // The grid has three columns, with a new manager and adapter set on each bind
                    // because a holder is reused for other works. Nested scrolling is off, so the
                    // grid moves with the outer list.
                    GridLayoutManager manager = new GridLayoutManager(activity, 3);
                    worksVh.imgRecyclerView.setLayoutManager(manager);
                    worksVh.imgRecyclerView.setNestedScrollingEnabled(false);

                    String photoArr = workList.get(newPosition).getPhotoArr();
                    ArrayList<String> list;

                    // Splits on commas into one URL per cell; for example, "u1,u2,u3" gives three
                    // cells. String.split drops trailing empty parts, so "u1,u2," gives two, and a
                    // string with no comma is one URL.
                    if (photoArr.contains(",")) {
                        list = new ArrayList<>();
                        String[] split = photoArr.split(",");
                        for (int i = 0; i < split.length; i++) {
                            list.add(split[i]);
                        }
                    } else {
                        list = new ArrayList<>();
                        list.add(photoArr);
                    }

                    PersonalInfoImgAdapter adapter = new PersonalInfoImgAdapter(activity, list);
                    worksVh.imgRecyclerView.setAdapter(adapter);
                    /**
                     * 图片点击查看大图
                     */
                    adapter.setItemImgOnclickListener(new PersonalInfoImgAdapter.ItemImgOnclickListener() {
                        @Override
                        public void lookBigPic(View view, int position, ArrayList<String> imgList) {
                            if (null != mListener) {
                                mListener.pictureClick(position, imgList);
                            }
                        }
                    });

                }
            } else if (type.equals("2")) {
                worksVh.rlImgVideo.setVisibility(View.VISIBLE);
                worksVh.imgRecyclerView.setVisibility(View.GONE);
                worksVh.rlIjk.setVisibility(View.VISIBLE);

                // A missing play count shows as 0; the count is inserted into the ayd_browse_num
                // format string.
                String browseNum = workList.get(newPosition).getPlayNum();
                if (TextUtils.isEmpty(browseNum)) {
                    browseNum = "0";
                }
                worksVh.tvPlayNum.setVisibility(View.VISIBLE);
                worksVh.tvPlayNum.setText(APP.getContext().getString(R.string.ayd_browse_num, browseNum));


                // Registers this row's video views under its workList index, replacing any earlier
                // views for that index, so callers can reach the frame, state icon and row for a
                // given work.
                mapFrameLayout.put(newPosition, worksVh.flHaiVideoLayout);
                mapImageView.put(newPosition, worksVh.ivHaiVideoState);
                mTumpView.put(newPosition, worksVh.rlHaiAllView);
                // Loads the preview thumbnail without a placeholder resource.
                GlideUtil.setImgUrl(activity, workList.get(newPosition).getVideoImgUrl(), worksVh.ivHaiThumbImg);
            }


            /**
             * 更改日期的样式
             */
            String time = DataUtils.getTime(workList.get(newPosition).getCreateTimeLong());
            // The formatted time is split on '-': the first part is compared with the current year
            // string, and the third and second parts build the date label below.
            String[] split1 = time.split("-");
            String currenYear = DataUtils.getCurrentYear(System.currentTimeMillis());
            // Works from the current year never show a year. An older work shows its year unless
            // the previous work in the list has the same year; for example, of two consecutive
            // works from the same past year, only the first shows it.
            if (currenYear.equals(split1[0])) {
                worksVh.tvYear.setVisibility(View.GONE);
            } else {
                // 与上一条作品同一年时不重复显示年份
                if (newPosition > 0) {
                    // Uses the same getCurrentYear helper on the previous work's timestamp, so
                    // both sides are strings in the same format.
                    if (split1[0].equals(DataUtils.getCurrentYear(workList.get(newPosition - 1).getCreateTimeLong()))) {
                        worksVh.tvYear.setVisibility(View.GONE);
                    } else {
                        worksVh.tvYear.setVisibility(View.VISIBLE);
                        worksVh.tvYear.setText(split1[0]);
                    }
                } else {
                    worksVh.tvYear.setVisibility(View.VISIBLE);
                    worksVh.tvYear.setText(split1[0]);
                }

            }
            /**
             * 如果时间是今天则隐藏日期
             *  如果时间是昨天则显示“昨天”
             *  其他时间则显示日期
             *  与上一条作品同一天时不重复显示
             */
            if (time.equals(DataUtils.getTime(System.currentTimeMillis()))) {
                // For today's works the text is still set, but the view is INVISIBLE rather than
                // GONE, so it keeps its layout space.
                worksVh.tvDate.setText(StringUtils.monthToSmallerFont(split1[2] + split1[1] + APP.getContext().getString(R.string.str_adapter_month), 18, 11));
                worksVh.tvDate.setVisibility(View.INVISIBLE);
            } else if (time.equals(DataUtils.getTime(System.currentTimeMillis() - 24 * 60 * 60 * 1000L))) {

                // "Yesterday" means the date one day before today, even across a month or year.
                // For example, the last day of a month counts as yesterday on the 1st.
                if (newPosition > 0) {
                    // A work from yesterday whose previous work has the same getTime string hides
                    // its label, so "yesterday" appears once for a run of such works.
                    String time1 = DataUtils.getTime(workList.get(newPosition - 1).getCreateTimeLong());
                    if (time.equals(time1)) {
                        worksVh.tvDate.setVisibility(View.INVISIBLE);
                    } else {
                        worksVh.tvDate.setVisibility(View.VISIBLE);
                        worksVh.tvDate.setText(APP.getContext().getString(R.string.str_adapter_yesterday));
                    }
                } else {
                    worksVh.tvDate.setVisibility(View.VISIBLE);
                    worksVh.tvDate.setText(APP.getContext().getString(R.string.str_adapter_yesterday));
                }

            } else {
                // Other dates follow the same rule: the label shows only when the previous work's
                // getTime string differs, or when this is the first work.
                if (newPosition > 0) {
                    String time1 = DataUtils.getTime(workList.get(newPosition - 1).getCreateTimeLong());
                    if (time.equals(time1)) {
                        worksVh.tvDate.setVisibility(View.INVISIBLE);
                    } else {
                        worksVh.tvDate.setVisibility(View.VISIBLE);
                        // The label joins the third and second parts of time with the month
                        // string, then passes it to monthToSmallerFont with 18 and 11.
                        worksVh.tvDate.setText(StringUtils.monthToSmallerFont(split1[2] + split1[1] + APP.getContext().getString(R.string.str_adapter_month), 18, 11));
                    }
                } else {
                    worksVh.tvDate.setVisibility(View.VISIBLE);
                    worksVh.tvDate.setText(StringUtils.monthToSmallerFont(split1[2] + split1[1] + APP.getContext().getString(R.string.str_adapter_month), 18, 11));
                }


            }

            /**
             * 话题标签设置
             */
            worksVh.tvDescription.setCallback(new TagTextViewSpan.Callback<TagTopicBean>() {
                @Override
                public void onClick(TagTopicBean tag) {
                    Intent intent = new Intent(activity, TopicParticipationActivity.class);
                    intent.putExtra("topicid", tag.getTopicId());
                    activity.startActivity(intent);
                }
            });
            worksVh.tvDescription.text(workList.get(newPosition).getContent());

            // A myLike of "0" means not liked, and any other value shows the like icon selected;
            // the value must be non-null.
            if (workList.get(newPosition).getMyLike().equals("0")) {
                worksVh.ivDz.setSelected(false);
            } else {
                worksVh.ivDz.setSelected(true);
            }

            // The like and comment counts are strings and are shown as given.
            worksVh.tvHaiDzNum.setText(workList.get(newPosition).getLikeNum());
            worksVh.tvHaiPlNum.setText(workList.get(newPosition).getMakeNum());


            // The adapter position captured at this bind is reused, and the header test is redone
            // at click time to map it to a workList index.
            worksVh.llHaiDz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (null != mListener) {

                        if (draftBoxList.size() == 0 && saveDraftList.size() == 0) {
                            // Toggles the like locally first. "0" becomes "1" and the count goes
                            // up by 1; otherwise the value becomes "0" and the count goes down by
                            // 1 only while it is above zero, so it never goes negative. likeNum
                            // must parse as an int. notifyDataSetChanged redraws the rows before
                            // the listener receives the index and type.
                            if (workList.get(position - 1).getMyLike().equals("0")) {// 点赞
                                worksVh.ivDz.setSelected(true);
                                workList.get(position - 1).setMyLike("1");
                                workList.get(position - 1).setLikeNum(Integer.parseInt(workList.get(position - 1).getLikeNum()) + 1 + "");
                            } else {// 取消点赞
                                worksVh.ivDz.setSelected(false);
                                workList.get(position - 1).setMyLike("0");
                                if (Integer.parseInt(workList.get(position - 1).getLikeNum()) > 0) {
                                    workList.get(position - 1).setLikeNum(Integer.parseInt(workList.get(position - 1).getLikeNum()) - 1 + "");
                                }
                            }

                            notifyDataSetChanged();
                            mListener.dzViewClick(position - 1, workList.get(position - 1).getType());
                        } else {

                            // The same toggle as above, with the two-header offset.
                            if (workList.get(position - 2).getMyLike().equals("0")) {// 点赞
                                worksVh.ivDz.setSelected(true);
                                workList.get(position - 2).setMyLike("1");
                                workList.get(position - 2).setLikeNum(Integer.parseInt(workList.get(position - 2).getLikeNum()) + 1 + "");
                            } else {// 取消点赞
                                worksVh.ivDz.setSelected(false);
                                workList.get(position - 2).setMyLike("0");
                                if (Integer.parseInt(workList.get(position - 2).getLikeNum()) > 0) {
                                    workList.get(position - 2).setLikeNum(Integer.parseInt(workList.get(position - 2).getLikeNum()) - 1 + "");
                                }
                            }
                            notifyDataSetChanged();
                            mListener.dzViewClick(position - 2, workList.get(position - 2).getType());
                        }

                    }

                }
            });


            worksVh.llHaiPinLun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        if (draftBoxList.size() == 0 && saveDraftList.size() == 0) {
                            // Passes the workList index and the work's type for the comment
                            // action.
                            mListener.commentViewClick(position - 1, workList.get(position - 1).getType());
                        } else {
                            mListener.commentViewClick(position - 2, workList.get(position - 2).getType());
                        }

                    }
                }
            });

            worksVh.llDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        if (draftBoxList.size() == 0 && saveDraftList.size() == 0) {
                            // Passes the tapped view, the workList index and the type for
                            // deletion.
                            mListener.deleteViewClick(view, position - 1, workList.get(position - 1).getType());
                        } else {
                            mListener.deleteViewClick(view, position - 2, workList.get(position - 2).getType());
                        }
                    }
                }
            });


            /**
             * 点击播放视频
             */
            worksVh.ivHaiVideoState.setOnClickListener(view -> {
                // The state icon and the pause overlay both ask the listener to play the row's
                // workList index.
                if (null != mListener) {
                    if (draftBoxList.size() == 0 && saveDraftList.size() == 0) {
                        mListener.playVideoPosition(position - 1);
                    } else {
                        mListener.playVideoPosition(position - 2);
                    }

                }
            });
            worksVh.rlPauseState.setOnClickListener(view -> {
                if (null != mListener) {
                    if (draftBoxList.size() == 0 && saveDraftList.size() == 0) {
                        mListener.playVideoPosition(position - 1);
                    } else {
                        mListener.playVideoPosition(position - 2);
                    }

                }
            });


            ((WorksViewholder) worksVh).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mListener) {
                        // Tapping anywhere else on the row reports the workList index and the
                        // type.
                        if (draftBoxList.size() == 0 && saveDraftList.size() == 0) {
                            mListener.itemClick(position - 1, workList.get(position - 1).getType());
                        } else {
                            mListener.itemClick(position - 2, workList.get(position - 2).getType());
                        }

                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row for the release tile, one more for the draft tile when either draft list has
        // entries, and one for each work; for example, 4 works and one saved draft give 6 rows.
        if (draftBoxList.size() == 0 && saveDraftList.size() == 0) {
            return 1 + workList.size();
        }
        return 2 + workList.size();
    }

    @Override
    public int getItemViewType(int position) {

        int viewType;

        // Without drafts: 0 is release and 1 onward are works. With drafts: 0 is the draft tile, 1
        // is release and 2 onward are works.
        if (draftBoxList.size() == 0 && saveDraftList.size() == 0) {
            if (position == 0) {
                viewType = RELEASEVIEW;
            } else {
                viewType = WORKSVIEW;
            }

        } else {

            if (position == 0) {
                viewType = DRAFTBOXVIEW;
            } else if (position == 1) {
                viewType = RELEASEVIEW;
            } else {
                viewType = WORKSVIEW;
            }

        }

        return viewType;
    }

    /**
     * 草稿的 ViewHolder
     */
    public class DraftViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_draft)
        ImageView ivDraft;

        /**
         * ButterKnife.bind finds this class's generated binding and fills ivDraft from itemView,
         * throwing if iv_draft is missing.
         */
        public DraftViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 发布的 ViewHolder
     */
    public class ReleaseViewholder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_camera)
        ImageView ivCamera;

        /**
         * Fills ivCamera through the generated binding; a layout without iv_camera throws at
         * creation.
         */
        public ReleaseViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 作品的 ViewHolder
     */
    public class WorksViewholder extends RecyclerView.ViewHolder {


        /**
         * The fields are package-visible rather than private because the generated binding class
         * assigns them directly.
         */
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_description)
        TagTextView tvDescription;
        @BindView(R.id.rl_img_video)
        RelativeLayout rlImgVideo;
        @BindView(R.id.img_recyclerView)
        RecyclerView imgRecyclerView;
        @BindView(R.id.fl_hai_videoLayout)
        FrameLayout flHaiVideoLayout;
        @BindView(R.id.iv_hai_thumbImg)
        ImageView ivHaiThumbImg;
        @BindView(R.id.iv_hai_videoState)
        ImageView ivHaiVideoState;
        @BindView(R.id.tv_playNum)
        TextView tvPlayNum;
        @BindView(R.id.ll_hai_dz)
        LinearLayout llHaiDz;
        @BindView(R.id.iv_dz)
        ImageView ivDz;
        @BindView(R.id.tv_hai_dzNum)
        TextView tvHaiDzNum;
        @BindView(R.id.ll_hai_pinLun)
        LinearLayout llHaiPinLun;
        @BindView(R.id.tv_hai_plNum)
        TextView tvHaiPlNum;
        @BindView(R.id.ll_hai_share)
        LinearLayout llHaiShare;
        @BindView(R.id.tv_hai_shareNum)
        TextView tvHaiShareNum;
        @BindView(R.id.ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.rl_hai_allView)
        RelativeLayout rlHaiAllView;
        @BindView(R.id.rl_ijk)
        RelativeLayout rlIjk;
        @BindView(R.id.rl_pause_state)
        RelativeLayout rlPauseState;


        /**
         * Binding all twenty fields here means onBindViewHolder can use them without lookups; a
         * missing id throws at creation.
         */
        public WorksViewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


}
