/*
 * One callback serves both check-in and settlement, receiving a CheckInAndSettlementResult.
 */
package com.video.yx.mine.view.iview;

import com.video.yx.mine.model.bean.respond.CheckInAndSettlementResult;

public interface ICheckInAndSettlementView {

    void checkInOrSettlement(CheckInAndSettlementResult result);
}
