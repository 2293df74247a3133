/*
 * Contract for published activities: a paged list by user, paged registrations and details by
 * activity id, and cancelling an activity.
 */
package com.video.yx.mine.present.ipresenter;

import android.content.Context;

public interface IMyPublishActivePresenter {

    void getMyPublishActiveList(String userId, int page);


    void queryRegistrationList(String activeId, Context context, int page);

    void queryMyPublishActiveDetails(String activeId, Context context);

    void cancelMyPublishActive(String activeId);
}
