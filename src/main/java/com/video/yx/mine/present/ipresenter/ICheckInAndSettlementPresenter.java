/*
 * Paged queries, by user id and page number, for check-in records and for settlement records.
 */
package com.video.yx.mine.present.ipresenter;

public interface ICheckInAndSettlementPresenter {

    void queryCheckInList(String userId, int page);

    void querySettlementList(String userId, int page);
}
