/*
 * Checks that the update service singleton turns a forced UpgradeInfo into one UpdateEventBusBean
 * for its registered listener, carrying title and version. After release the same update no longer
 * reaches that listener.
 */
package com.garrora.xol.base.business.classdispatch;

import static org.junit.Assert.assertEquals;

import com.elbevio.cloudlearning.bcmpt.bean.UpdateEventBusBean;
import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateProtocolServiceTest {

    @Test
    public void forcedUpdateReachesTheListenerUntilReleased() {
        List<UpdateEventBusBean> seen = new ArrayList<>();
        UpdateProtocolService service = UpdateProtocolService.getInstance();
        service.initNotifyListener(new UpdateProtocolService.NotifyListener() {
            @Override
            public void onNext(UpdateEventBusBean bean) {
                seen.add(bean);
            }
        });

        UpgradeInfo info = new UpgradeInfo();
        info.upgradeType = UpgradeInfo.UPGRADE_STATE_FORCE;
        info.titleText = "New version";
        info.bodyText = "Please update";
        info.targetVersion = "9.9.0";
        // One onUpdate call is expected to produce exactly one bean for the listener.
        service.onUpdate(info);

        assertEquals(1, seen.size());
        UpdateEventBusBean bean = seen.get(0);
        // The forced update arrives with code 1004 and its type as the string "1".
        assertEquals(1004, bean.getCode());
        assertEquals("1", bean.upgradeType);
        assertEquals("New version", bean.title);
        assertEquals("9.9.0", bean.version);

        // After release, a second onUpdate with the same info leaves the list at one bean.
        service.release();
        service.onUpdate(info);
        assertEquals(1, seen.size());
    }
}
