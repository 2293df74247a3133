/*
 * Drives the profile and album presenters straight against the test backend, without any screen.
 * Each presenter gets a small view stub that only records what the presenter hands back. The test
 * polls those fields with Screens.waitFor and then checks the status codes, where 200 means
 * accepted and 300 means refused. Before a repeated call, a field is set back to null so that the
 * wait is for the new answer and not the one already held. The profile test ends by reading the
 * profile back, which shows which of its three saves took effect.
 */
package com.video.yx.mine;

import static org.junit.Assert.assertEquals;

import com.video.yx.mine.model.bean.request.UpdateAlbumBean;
import com.video.yx.mine.model.bean.respond.DataDictionaryResult;
import com.video.yx.mine.model.bean.respond.QueryAlbumResult;
import com.video.yx.mine.model.bean.respond.StatusBean;
import com.video.yx.mine.model.bean.respond.UserInfoResult;
import com.video.yx.mine.present.impl.AlbumPresenterImpl;
import com.video.yx.mine.present.impl.PersonalInfoPresenterImpl;
import com.video.yx.mine.view.iview.IAlbumView;
import com.video.yx.mine.view.iview.ISetPersonalInfoView;
import com.video.yx.testing.Screens;
import com.video.yx.testing.TestBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile and album rules: the profile is saved for the signed-in user, and not at all when a field is wrong; an album keeps only its owner's deletes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    /**
     * Records each callback's argument in its own field and does nothing else. A field stays null
     * until the presenter answers, and that null is what the waits poll on.
     */
    static class Profile implements ISetPersonalInfoView {
        StatusBean stored;
        DataDictionaryResult types;
        UserInfoResult info;

        @Override public void storePersonalInfo(StatusBean status) { stored = status; }
        @Override public void queryActorTypes(DataDictionaryResult result) { types = result; }
        @Override public void getPersonalInfo(UserInfoResult result) { info = result; }
    }

    /**
     * Album stub with the same rule: one field per callback, null until the presenter delivers a
     * result.
     */
    static class Album implements IAlbumView {
        QueryAlbumResult list;
        StatusBean updated, deleted;

        @Override public void queryAlbum(QueryAlbumResult baseResult) { list = baseResult; }
        @Override public void updateAlbum(StatusBean bean) { updated = bean; }
        @Override public void deleteAlbum(StatusBean baseBean) { deleted = baseBean; }
    }

    @Test
    public void saveProfileThenReadItBack() {
        TestBackend.get();
        Map<String, Object> me = MineData.user();
        MineData.signIn(me);
        Profile view = new Profile();
        PersonalInfoPresenterImpl presenter = new PersonalInfoPresenterImpl(view);
        // The photo is empty and the nickname is only spaces, and a 300 is expected. This first
        // save must be refused.
        presenter.setPersonalInfo("", "  ", "", "1", "1990-01-02", "1,2");
        Screens.waitFor(() -> view.stored != null);
        assertEquals("300", view.stored.getStatus());

        // Cleared so the next wait sees the answer to the second save, not the 300 still held from
        // the first.
        view.stored = null;
        presenter.setPersonalInfo("UserPhoto/1.png", "小林", "", "1", "1990-01-02", "1,2");
        Screens.waitFor(() -> view.stored != null);
        assertEquals("200", view.stored.getStatus());

        // a birthday that is no date: refused, nothing of it saved
        view.stored = null;
        // Nickname 阿林 and sex 2 differ from the accepted save on purpose. The read-back below then
        // shows that none of this refused call was stored.
        presenter.setPersonalInfo("", "阿林", "", "2", "birthday", "1,2");
        Screens.waitFor(() -> view.stored != null);
        assertEquals("300", view.stored.getStatus());

        // The read fills both types and info. The wait is on info only, and types is then assumed
        // filled as well.
        presenter.getPersonalInfo("", String.valueOf(me.get("id")));
        Screens.waitFor(() -> view.info != null);
        // The actor-type dictionary holds five entries.
        assertEquals(5, view.types.getSysDict().size());
        // All four values match the second save (小林, sex 1, 1990-01-02, "1,2"), so neither refused
        // call changed the stored profile.
        assertEquals("小林", view.info.getUser().getNickname());
        assertEquals(1, view.info.getUser().getSex());
        assertEquals("1990-01-02", view.info.getUser().getBirthdayStr());
        assertEquals("1,2", view.info.getUser().getActorType());
    }

    @Test
    public void albumUploadListAndOwnerOnlyDelete() {
        TestBackend.get();
        Map<String, Object> owner = MineData.user();
        MineData.signIn(owner);
        Album view = new Album();
        AlbumPresenterImpl presenter = new AlbumPresenterImpl(view);
        List<UpdateAlbumBean.ObjBean.UserPhotoBean> photos = new ArrayList<>();
        photos.add(new UpdateAlbumBean.ObjBean.UserPhotoBean("a.png", "Album/a.png"));
        photos.add(new UpdateAlbumBean.ObjBean.UserPhotoBean("b.png", "Album/b.png"));
        // Saves two photos for the signed-in owner. The wait only checks that an answer came, not
        // its status.
        presenter.updateAlbum(String.valueOf(owner.get("id")), photos);
        Screens.waitFor(() -> view.updated != null);
        presenter.queryAlbum(String.valueOf(owner.get("id")));
        Screens.waitFor(() -> view.list != null);
        assertEquals(2, view.list.getList().size());
        // The id of the first listed photo, used by both delete attempts below.
        String photoId = view.list.getList().get(0).getId();

        // A newly made user signs in, so this delete of the owner's photo must be refused with
        // 300.
        MineData.signIn(MineData.user());
        presenter.deleteAlbum(photoId);
        Screens.waitFor(() -> view.deleted != null);
        assertEquals("300", view.deleted.getStatus());

        // Back as the owner. Both fields are cleared so that each wait below sees only the fresh
        // answer.
        MineData.signIn(owner);
        view.deleted = null;
        view.list = null;
        presenter.deleteAlbum(photoId);
        Screens.waitFor(() -> view.deleted != null);
        presenter.queryAlbum(String.valueOf(owner.get("id")));
        Screens.waitFor(() -> view.list != null);
        // Two photos minus the owner's delete leaves one, which also shows the refused delete
        // removed nothing.
        assertEquals(1, view.list.getList().size());
    }
}
