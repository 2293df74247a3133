/*
 * Contract with one Map-based call that submits real-name verification.
 */
package com.video.yx.mine.present.ipresenter;

import java.util.Map;

public interface VerifyPersonPresent {

    void verifyPerson(Map map);
}
