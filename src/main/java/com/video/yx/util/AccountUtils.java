/*
 * Keeps the signed-in user's session, profile, level and preference values as keyed entries in the
 * "account" preference store, mostly through static get/put pairs on one fixed key each. The user
 * id is also copied into a separate chat store, and the live info id has a store of its own.
 * Search history is one comma-terminated string that putHistoryStr appends to and getHistoryList
 * reads back newest first without duplicates. Other helpers mask filtered live words, map codes to
 * dictionary labels, join and split strings, and fill up to three identity labels on text views.
 */
package com.video.yx.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.uikit.business.chat.util.SpUtils;
import com.video.yx.APP;
import com.video.yx.R;
import com.video.yx.mine.model.bean.SysDictBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 用户工具类
 */
public class AccountUtils {

    /**
     * 应用密钥
     */
    private static byte[] sKey = "YOUR_KEY".getBytes();

    /**
     * 默认头像
     */
    private static int defPhoto = R.mipmap.user;

    private static String TAG = AccountUtils.class.getSimpleName();
static public void putFirstclear(String str) {
    SPUtils.getInstance("account").put("clear_id", str);
}
    static public String getFirstclear() {
        return SPUtils.getInstance("account").getString("clear_id");
    }
    static public void putContact(String str) {
    SPUtils.getInstance("account").put("put_Contact", str);
}
    static public String getContact() {
        return SPUtils.getInstance("account").getString("put_Contact");
    }
    static public void putClientId(String str) {
        SPUtils.getInstance("account").put("client_id", str);
    }

    static public String getClientId() {
        return SPUtils.getInstance("account").getString("client_id");
    }

    /**
     * 获取token
     */
    static public String getToken() {
        return SPUtils.getInstance("account").getString("token");
    }

    static public void putToken(String str) {
        SPUtils.getInstance("account").put("token", str);
    }

    static public String getFire() {
        return SPUtils.getInstance("account").getString("fire");
    }

    static public void putFire(String str) {
        SPUtils.getInstance("account").put("fire", str);
    }

    static public String getUserNo() {
        return SPUtils.getInstance("account").getString("userNo");
    }

    static public void putUserNo(String str) {
        SPUtils.getInstance("account").put("userNo", str);
    }

    /**
     * 获取帮助指引开启状态
     */
    static public boolean getHelpGuide() {
        return SPUtils.getInstance("account").getBoolean("help_guide");
    }

    static public void putHelpGuide(boolean flag) {
        SPUtils.getInstance("account").put("help_guide", flag);
    }

    /**
     * 获取用户会员属性
     */
    static public String getVipType() {
        return SPUtils.getInstance("account").getString("VIPTYPE");
    }

    static public String getAdCode() {
        return SPUtils.getInstance("account").getString("adCode");
    }

    static public void setVipType(String s) {
        SPUtils.getInstance("account").put("VIPTYPE", s);
    }

    /**
     * Passes false as the explicit fallback, so a flag that was never written reads as not VIP;
     * getIsGuan below does the same for its own key.
     */
    static public boolean getIsVip() {
        return SPUtils.getInstance("account").getBoolean("VIP", false);
    }

    static public boolean getIsGuan() {
        return SPUtils.getInstance("account").getBoolean("Guan", false);
    }

    static public void setIsVip(boolean s) {
        SPUtils.getInstance("account").put("VIP", s);
    }

    static public void setIsGuan(boolean s) {
        SPUtils.getInstance("account").put("Guan", s);
    }

    static public int getVipLive() {
        return SPUtils.getInstance("account").getInt("live");
    }

    static public int getNobleLive() {
        // Unlike getVipLive, this read names 0 as the fallback for a level that was never stored.
        return SPUtils.getInstance("account").getInt("noble_live", 0);
    }

    static public void putNobleLive(int s) {
        SPUtils.getInstance("account").put("noble_live", s);
    }

    static public void putPhone(String s) {
        SPUtils.getInstance("account").put("phone", s);
    }

    static public String getPhone() {
        return SPUtils.getInstance("account").getString("phone");
    }

    static public void putVipLive(int s) {
        SPUtils.getInstance("account").put("live", s);
    }

    static public String getCityCode() {
        return SPUtils.getInstance("account").getString("cityCode");
    }

    static public String getCityLat() {
        return SPUtils.getInstance("account").getString("lat");
    }

    static public String getCityLng() {
        return SPUtils.getInstance("account").getString("lng");
    }

    static public String getUerId() {
        return SPUtils.getInstance("account").getString("user_id");
    }

    static public void putUserId(String string) {
        // Writes the id twice: once into the chat store under userID through the other SpUtils
        // class, and once into the account store. Readers of either store therefore get the same
        // value, while getUerId reads only the account copy.
        SpUtils.put(APP.getContext(), "chat", "userID", string);
        SPUtils.getInstance("account").put("user_id", string);
    }

    static public String getKefuId() {
        return SPUtils.getInstance("account").getString("kefu_id");
    }

    static public void putKefuId(String string) {
        SPUtils.getInstance("account").put("kefu_id", string);
    }

    static public String getcity() {
        return SPUtils.getInstance("account").getString("city");
    }

    static public void putcity(String string) {
        SPUtils.getInstance("account").put("city", string);
    }

    static public String getImLogin() {

        return SPUtils.getInstance("account").getString("imlogin");
    }

    static public void putImLogin(String string) {
        SPUtils.getInstance("account").put("imlogin", string);
    }

    static public void putUpgradeLevel(String string) {
        SPUtils.getInstance("account").put("upgradeLevel", string);
    }

    static public void putIsSuperAdmin(String string) {
        SPUtils.getInstance("account").put("ISSUPERADMIN", string);
    }

    static public String getIsSuperAdmin() {
        return SPUtils.getInstance("account").getString("ISSUPERADMIN");
    }

    static public void putRealNameAuthentication(String string) {
        SPUtils.getInstance("account").put("ISAUTHENTICATION", string);
    }

    static public String getRealNameAuthentication() {
        return SPUtils.getInstance("account").getString("ISAUTHENTICATION");
    }

    static public String getUpgradeLevel() {
        return SPUtils.getInstance("account").getString("upgradeLevel");
    }

    static public void putUserImSig(String string) {
        SPUtils.getInstance("account").put("UserImSig", string);
    }

    static public String getUserImSig() {
        return SPUtils.getInstance("account").getString("UserImSig");
    }

    static public String getUserNickName() {
        return SPUtils.getInstance("account").getString("nickname");
    }


    static public void putUserNickName(String string) {
        SPUtils.getInstance("account").put("nickname", string);
    }

    static public String getSearchKeyword() {
        return SPUtils.getInstance("account").getString("keyword");
    }

    static public void putSearchKeyword(String keyword) {
        SPUtils.getInstance("account").put("keyword", keyword);
    }

    static public String getSearchKeywordOrder() {
        // Orderkeyword is a separate key from the keyword entry used by getSearchKeyword, and also
        // separate from order_search_keyword further down, so each search box keeps its own text.
        return SPUtils.getInstance("account").getString("Orderkeyword");
    }

    static public void putSearchKeywordOrder(String keyword) {
        SPUtils.getInstance("account").put("Orderkeyword", keyword);
    }

    static public String getIsActor() {
        return SPUtils.getInstance("account").getString("isActor");
    }


    static public void putIsActor(String s) {
        SPUtils.getInstance("account").put("isActor", s);
    }

    static public String getPeas() {
        return SPUtils.getInstance("account").getString("peas");
    }

    static public void setPeas(String s) {
        SPUtils.getInstance("account").put("peas", s);
    }

    static public Bitmap getUserPhoto() {
        String key = "user_photo";
        String photo = SPUtils.getInstance("account").getString(key);
        // Blank or whitespace-only values fall back to the bundled default resource in defPhoto;
        // any other stored string is handed to ImageUtils.getBitmap as it is.
        if (StringUtils.isTrimEmpty(photo)) {
            return ImageUtils.getBitmap(defPhoto);
        } else {
            return ImageUtils.getBitmap(photo);
        }
    }

    /**
     * Returns the raw stored user_photo string, the same value getUserPhotoString returns, without
     * the bitmap fallback.
     */
    static public String getUserPhoto1() {

        String key = "user_photo";
        return SPUtils.getInstance("account").getString(key);
    }

    static public String getUserPhotoString() {
        String key = "user_photo";
        return SPUtils.getInstance("account").getString(key);
    }

    static public void putUserPhotoString(String string) {
        String key = "user_photo";
        SPUtils.getInstance("account").put(key, string);

    }

    static public void putUserPhotoNetUri(String photo) {
        // Kept under user_photo_net, separate from the user_photo value used by getUserPhoto, so
        // setting one leaves the other untouched.
        String key = "user_photo_net";
        SPUtils.getInstance("account").put(key, photo);
    }

    static public String getUserPhotoNexUri() {
        String key = "user_photo_net";
        String photo = SPUtils.getInstance("account").getString(key);
        return photo;
    }

    static public String getSex() {
        String key = "sex";
        return SPUtils.getInstance("account").getString(key);
    }

    static public void setSex(String sex) {
        String key = "sex";
        SPUtils.getInstance("account").put(key, sex);
    }

    static public String getLiveKeyWord() {
        String key = "live_key_word";
        return SPUtils.getInstance("account").getString(key);
    }

    static public void setLiveKeyWord(String word) {
        String key = "live_key_word";
        SPUtils.getInstance("account").put(key, word);

    }

    /**
     * The stored word list is comma-separated. Each entry found in the content is replaced by as
     * many asterisks as it has characters, so the words "ab,cd" turn "xabcd" into "x****".
     */
    static public String matchLiveKeyWord(String content) {
        String keyword = getLiveKeyWord();
        String newWord = content;
        String[] filterWords = keyword.split(",");
        // Entries are applied in list order to the already masked text, so an earlier entry can
        // hide a later overlapping one: with "abc,bcd", the text "abcd" becomes "***d" and bcd no
        // longer matches.
        for (String fw : filterWords) {
            // An empty entry, as from ",," in the list, is contained in any text but its
            // replacement is also empty, so it leaves the text unchanged.
            if (newWord.contains(fw)) {
                StringBuffer sb = new StringBuffer("");
                for (int i = 0; i < fw.length(); i++) {
                    sb.append("*");
                }
                // Each keyword is passed to replace, so it is matched as plain text.
                newWord = newWord.replace(fw, sb.toString());
            }

        }
        return newWord;
    }

    static public void setNoticeId(String s) {
        SPUtils.getInstance("account").put("notice_id", s);
    }

    static public String getNoticeId() {
        return SPUtils.getInstance("account").getString("notice_id");
    }

    /**
     * 解密
     */
    private static byte[] DecryptWithAES(String name, String key) {
        return EncryptUtils.decryptAES(SPUtils.getInstance(name).getString(key).getBytes(),
                sKey, "AES", null);
    }


    static public String getUserPhotoNet() {
        // Builds the address from the stored user id plus a .jpg suffix rather than reading
        // user_photo_net, so it follows putUserId and ignores putUserPhotoNetUri.
        String picName = "http://oss.example/photoIma/" + getUerId() + ".jpg";
        return picName;
    }
    //保存最后一次搜索历史
    public static void putHistoryStr(String content){
        // The old history is read before the branch but is only used when appending.
        String hiStr=getHistoryStr();
        // Passing an empty string wipes the whole history instead of appending; putHistoryList
        // relies on this for an empty list.
        if("".equals(content)){
            SPUtils.getInstance("account").put("search_history", "");
        }else{
            // Each entry is followed by a comma and duplicates are kept, so after "a", then "b",
            // then "a", the store holds "a,b,a,".
            StringBuilder newContent=new StringBuilder(hiStr).append(content+",");
            SPUtils.getInstance("account").put("search_history",newContent.toString());
        }
    }
    //获取字符串
    public static String getHistoryStr(){
        String key = "search_history";
        return SPUtils.getInstance("account").getString(key,"");
    }

    public static ArrayList<String>   getHistoryList(){
        ArrayList<String> list=new ArrayList();
        StringBuilder newContent=new StringBuilder(getHistoryStr());
        if(!TextUtils.isEmpty(newContent.toString().trim())) {
            // String.split drops the trailing empty piece left by the final comma, so "a,b,a,"
            // yields three entries; an empty middle piece from ",," is kept as an entry.
            String[] arr =newContent.toString().trim().split(",");
            if(arr.length>0){
                // Walks the array backwards so the most recently appended entry comes first:
                // "a,b,a," gives [a, b, a].
                for (int i=arr.length;i>=1;i--){
                    list.add(arr[i-1]);
                }
                // A LinkedHashSet keeps the first copy of each entry in insertion order, which
                // here is the newest one, so [a, b, a] becomes [a, b].
                Set set = new LinkedHashSet<String>(); // 利用Set集合去重
                set.addAll(list);
                list.clear();
                list.addAll(set);
                return list;
            }else {
                return list;
            }
        }else{
            return list;
        }
    }
    /**
     * Rebuilds the store by writing entries in list order, so the last element becomes the newest
     * and the next getHistoryList returns this list reversed.
     */
    public static void putHistoryList(ArrayList<String> list){
        if(list.size()==0){
            putHistoryStr("");
        }else{
            // Clears the store directly first, because putHistoryStr appends to whatever is
            // already stored; an element equal to "" inside the list clears everything written
            // before it.
            SPUtils.getInstance("account").put("search_history","");
            for (int i=0;i<list.size();i++)  {
                putHistoryStr(list.get(i));
            }
        }
    }
    /**
     * Translates each code in actors to the label of the SysDictBean whose value equals it; the
     * result has the same length and order as actors.
     */
    public static String[] actorArray2ArrayHZ(String[] actors, List<SysDictBean> list){
        if(actors==null || actors.length<=0){
            return new String[]{};
        }
        String[] actHZ=new String[actors.length];
        for (int i=0;i<actors.length;i++){
            // The scan does not stop at a match, so the last matching bean wins, and a code with
            // no match leaves null in its slot.
            for (SysDictBean a  :list){
                if(StringUtils.equals(actors[i],a.getValue())){
                    actHZ[i]=a.getLabel();
                }
            }

        }
        return actHZ;
    }
    // 数组转字符串
    public static String array2String(String[] arr,String key){
        // Joins with key between elements and nothing after the last one, so {"a","b","c"} with
        // "/" gives "a/b/c"; a null or empty array gives "".
        if(arr==null || arr.length<=0){
            return "";
        }
        StringBuilder sb=new StringBuilder();
        for(int i=0;i<arr.length;i++){
            if(i==arr.length-1){
                sb.append(arr[i]);
            }else{
                sb.append(arr[i]);
                sb.append(key);
            }
        }
        return sb.toString();
    }
    //字符串转数组
    public static String[] string2Array(String str,String key ) {
        if(StringUtils.isEmpty(str)){
            return new String[]{};
        }
        List<String> list=new ArrayList<>();
        // String.split treats key as a regular expression, so separators such as "." or "|" need
        // escaping to be matched literally.
        String[] sourceStrArray = str.split(key);
        for (String s : sourceStrArray){
            // Empty pieces and the literal text "null" are dropped, so "a,,null,b" split on ","
            // gives {"a","b"}.
            if(s.isEmpty() || s.equals("null")){
                continue;
            }else{
                list.add(s);
            }
        }
        return list.toArray(new String[list.size()]);
    }

    static public void putIdentification(String string) {
        String key = "identification";
        SPUtils.getInstance("account").put(key, string);
    }

    static public String getIdentification() {
        String key = "identification";
        return SPUtils.getInstance("account").getString(key);
    }

    static public void putLiveInfoId(String string) {
        // Uses a store of its own named sp_live_info_id rather than the account store, with the
        // same name as the key.
        SPUtils.getInstance("sp_live_info_id").put("sp_live_info_id", string);
    }

    static public String getLiveInfoId() {
        String key = "sp_live_info_id";
        return SPUtils.getInstance("sp_live_info_id").getString(key);
    }

    //根据类型显示表演身份
    static public void setActorType(TextView[] texts, String[] actors) {
        // texts needs at least three views. The first actors.length views are shown with matching
        // labels and the rest are hidden. More than three actors matches no case and leaves the
        // views as they were.
        switch (actors.length) {
            case 0:
                texts[0].setVisibility(View.GONE);
                texts[1].setVisibility(View.GONE);
                texts[2].setVisibility(View.GONE);
                break;
            case 1:
                texts[0].setVisibility(View.VISIBLE);
                texts[1].setVisibility(View.GONE);
                texts[2].setVisibility(View.GONE);
                texts[0].setText(actors[0]);
                break;
            case 2:
                texts[0].setVisibility(View.VISIBLE);
                texts[1].setVisibility(View.VISIBLE);
                texts[2].setVisibility(View.GONE);
                texts[0].setText(actors[0]);
                texts[1].setText(actors[1]);
                break;
            case 3:
                texts[0].setVisibility(View.VISIBLE);
                texts[1].setVisibility(View.VISIBLE);
                texts[2].setVisibility(View.VISIBLE);
                texts[0].setText(actors[0]);
                texts[1].setText(actors[1]);
                texts[2].setText(actors[2]);
                break;
        }
    }


    //保存余额
    static public void putUserTotalMoney(String money) {
        String key = "user_total_money";
        SPUtils.getInstance("account").put(key, money);
    }
    //获取余额
    static public String getUserTotalMoney() {
        String key = "user_total_money";
        return SPUtils.getInstance("account").getString(key);
    }

    //保存消费等级
    static public void putUserMoneyLevel(String moneyLevel) {
        String key = "user_money_level";
        SPUtils.getInstance("account").put(key, moneyLevel);
    }
    //获取消费等级
    static public String getUserMoneyLevel() {
        String key = "user_money_level";
        return SPUtils.getInstance("account").getString(key);
    }

    //保存消费等级名称
    static public void putUserMoneyGrade(String moneyGrade) {
        String key = "user_money_grade";
        SPUtils.getInstance("account").put(key, moneyGrade);
    }
    //获取消费等级名称
    static public String getUserMoneyGrade() {
        String key = "user_money_grade";
        return SPUtils.getInstance("account").getString(key);
    }

    //保存经验
    static public void putUserTotalExp(String totalExp) {
        String key = "user_total_exp";
        SPUtils.getInstance("account").put(key, totalExp);
    }

    //获取经验
    static public String getUserTotalExp() {
        String key = "user_total_exp";
        return SPUtils.getInstance("account").getString(key);
    }

    //保存经验等级
    static public void putUserExpLevel(String expLevel) {
        String key = "user_exp_level";
        SPUtils.getInstance("account").put(key, expLevel);
    }
    //获取经验等级
    static public String getUserExpLevel() {
        String key = "user_exp_level";
        // A missing or empty level reads as "0", so callers get a non-empty string; the store is
        // read a second time to return a non-empty value.
        return TextUtils.isEmpty(SPUtils.getInstance("account").getString(key))?"0":SPUtils.getInstance("account").getString(key);
    }

    //保存经验等级名称
    static public void putUserExpGrade(String expGrade) {
        String key = "user_exp_grade";
        SPUtils.getInstance("account").put(key, expGrade);
    }
    //获取经验等级名称
    static public String getUserExpGrade() {
        String key = "user_exp_grade";
        return SPUtils.getInstance("account").getString(key);
    }

    //获取普通用户申请店铺弹窗显示否
    static public boolean getDisplayApplyStoreOnece() {
        return SPUtils.getInstance("account").getBoolean("displayStoreOnece");
    }

    //保存普通用户申请店铺弹窗显示
    static public void putDisplayApplyStoreOnece(boolean flag) {
        String key = "displayStoreOnece";
        SPUtils.getInstance("account").put(key, flag);
    }

    static public void putPlayVideoInput(String contion) {
        String key = "playVideoInput";
        SPUtils.getInstance("account").put(key, contion);
    }

    static public String getPlayVideoInput() {
        String key = "playVideoInput";
        return SPUtils.getInstance("account").getString(key);
    }

    //获取语言
    static public String getLanguage() {
        return SPUtils.getInstance("account").getString("language");
    }

    static public void putLanguage(String string) {
        SPUtils.getInstance("account").put("language", string);
    }

    //获取订单搜索关键字
    static public String getOrderSearchKeyword() {
        return SPUtils.getInstance("account").getString("order_search_keyword");
    }

    //保存订单搜索关键字
    static public void putOrderSearchKeyword(String string) {
        SPUtils.getInstance("account").put("order_search_keyword", string);
    }

    //获取当前用户id
    static public String getCurUserId() {
        // curuserid is a separate key from the user_id read by getUerId, and putUserId does not
        // update it.
        return SPUtils.getInstance("account").getString("curuserid");
    }

    //保存当前用户id
    static public void putCurUserId(String string) {
        SPUtils.getInstance("account").put("curuserid", string);
    }
}
