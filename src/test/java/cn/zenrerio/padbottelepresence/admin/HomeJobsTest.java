package cn.zenrerio.padbottelepresence.admin;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.zenrerio.padbottelepresence.admin.presenter.ScanQrCodePresenter;
import cn.zenrerio.padbottelepresence.admin.service.GrobalDataContainer;
import cn.zenrerio.padbottelepresence.admin.ui.FillVideoCodeActivity;
import cn.zenrerio.padbottelepresence.admin.ui.InvitationAcceptDetailActivity;
import cn.zenrerio.padbottelepresence.admin.ui.MainActivity;
import cn.zenrerio.padbottelepresence.admin.ui.ScanQrCodeActivity;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeJobsTest extends AppTestCase {

    static final String HALL_ROBOT = "robot-use:SN20240101:4a7c2e19";
    static final String LAB_ROBOT = "robot-use:SN20240102:8e3b6d05";

    @Test
    public void homeListsMyRobotsAndAcceptedInvitations() throws Exception {
        ShadowLog.stream = System.out;
        MainActivity home = signIn("13900010001");
        home = scanRobot(home, HALL_ROBOT);
        System.out.println(screenText(home));
    }

    /** Scans a robot's QR code from the home menu's scan entry and returns the home screen it leads to. */
    static MainActivity scanRobot(MainActivity home, String payload) throws Exception {
        ((TitleBar) home.findViewById(R.id.title_bar)).getRightView().performClick();
        org.robolectric.shadows.ShadowPopupWindow.class.getName();
        View menu = org.robolectric.shadows.ShadowApplication.getInstance().getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.tv_qrcode).performClick();
        ScanQrCodeActivity scan = next(home, ScanQrCodeActivity.class);
        presenter(scan, ScanQrCodePresenter.class).handleDecode(payload);
        return next(scan, MainActivity.class);
    }

    static <P> P presenter(Activity activity, Class<P> type) throws Exception {
        java.lang.reflect.Field field = cn.zenrerio.padbotlib.framework.activity.BaseMvpActivity.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        return type.cast(field.get(activity));
    }
}
