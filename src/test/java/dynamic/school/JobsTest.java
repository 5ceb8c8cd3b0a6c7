/*
 * Runs the view models and MainActivity under Robolectric against a SchoolApi server on a free
 * loopback port. Before each test the server starts and RetrofitFactory.baseUrl points to it;
 * after each test it stops. Results that arrive asynchronously are awaited by idling the main
 * looper in 100 ms steps, so work posted there runs. Failures are provoked by stopping the server
 * or by restarting it with another key.
 */
package dynamic.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.sun.net.httpserver.HttpServer;

import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.informatics.mvvm.view.activity.MainActivity;
import dynamic.school.nepalRastriyaParsa.R;
import dynamic.school.network.RetrofitFactory;
import dynamic.school.viewmodel.LoginViewModel;
import dynamic.school.viewmodel.NewsViewModel;
import dynamic.school.viewmodel.NoticeViewModel;
import dynamic.school.viewmodel.ServiceViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.SchoolApi;

/** Each job through the view models and the launcher activity, against the stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * The current test's server; startApi replaces it, and stopApi stops the one that is current.
     */
    private HttpServer api;

    @Before
    public void startApi() throws Exception {
        startApi("YOUR_API_KEY");
    }

    private void startApi(String apiKey) throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back for the base URL.
        api = SchoolApi.start(0, apiKey);
        // RetrofitFactory reads baseUrl on each create, so clients made after this line go to this
        // server.
        RetrofitFactory.baseUrl = "http://127.0.0.1:" + api.getAddress().getPort() + "/";
    }

    @After
    public void stopApi() {
        api.stop(0);
    }

    /** Idles the main looper until done holds, for at most the given tenths of a second. */
    private static void idleUntil(BooleanSupplier done, int tenths) throws InterruptedException {
        // done is checked before each sleep, so a result that is already there costs no wait; with
        // 50 tenths the wait ends after about 5 seconds.
        for (int i = 0; i < tenths && !done.getAsBoolean(); i++) {
            // The sleep gives the HTTP call time to finish on its own thread, and idling then runs
            // whatever it posted to the main looper.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static <T> T await(LiveData<T> data, int tenths) throws InterruptedException {
        List<T> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner; only the first value seen is returned, and null
        // if none came in time.
        data.observeForever(seen::add);
        idleUntil(() -> !seen.isEmpty(), tenths);
        return seen.isEmpty() ? null : seen.get(0);
    }

    @Test
    public void eachRoleLogsInWithItsOwnPassword() throws Exception {
        LoginViewModel login = new LoginViewModel();
        // Each role is checked against its own user table, so sita is found as a user, while the
        // students login below finds nobody.
        assertEquals("Sita Sharma", await(login.loginUsers("sita", "sita123"), 50).get(0).getName());
        assertEquals("Ram Karki", await(login.loginAdmin("admin", "admin123"), 50).get(0).getName());
        assertEquals("Gita Rai", await(login.loginParents("gita", "gita123"), 50).get(0).getName());
        assertEquals("Anil Gurung", await(login.loginStudents("anil", "anil123"), 50).get(0).getName());
        assertEquals(0, await(login.loginStudents("sita", "sita123"), 50).size());
        // A wrong password gives an empty list, not a failure.
        assertEquals(0, await(login.loginUsers("sita", "wrong"), 50).size());
    }

    @Test
    public void refusedAndFailedLoginsGiveAnEmptyList() throws Exception {
        LoginViewModel login = new LoginViewModel();
        // The server answers 400 to an empty user name, and the view model still yields an empty
        // list.
        assertEquals(0, await(login.loginUsers("", "sita123"), 50).size());
        // With the server stopped, every call fails to connect, and each role again gets an empty
        // list.
        api.stop(0);
        assertEquals(0, await(login.loginUsers("sita", "sita123"), 50).size());
        assertEquals(0, await(login.loginAdmin("admin", "admin123"), 50).size());
        assertEquals(0, await(login.loginParents("gita", "gita123"), 50).size());
        assertEquals(0, await(login.loginStudents("anil", "anil123"), 50).size());
    }

    @Test
    public void newsIsFetchedWhenTheViewModelIsCreated() throws Exception {
        // The test calls no load method, so the news must come from a fetch that starts with the
        // view model.
        assertEquals("Sports week", await(new NewsViewModel().getNews(), 50).get(0).getTitle());
    }

    @Test
    public void noticesAreFetchedAndFailuresGiveAnEmptyList() throws Exception {
        // The server holds two notices.
        assertEquals(2, await(new NoticeViewModel().getNotices(), 50).size());
        api.stop(0);
        // Restarted with another key, the server no longer matches the app's key and answers 401,
        // which gives an empty list.
        startApi("ANOTHER_KEY");
        assertEquals(0, await(new NoticeViewModel().getNotices(), 50).size());
        api.stop(0);
        // After this stop the connection itself fails, and that too gives an empty list.
        assertEquals(0, await(new NoticeViewModel().getNotices(), 50).size());
    }

    @Test
    public void academicProgramsAndServicesAreTheirOwnLists() throws Exception {
        ServiceViewModel service = new ServiceViewModel();
        // Academic programs are loaded before their LiveData is read; "Basic level" is the first
        // row of the server's list under id 5.
        service.loadAcademicPrograms();
        List<ServiceModel> programs = await(service.getAcademicPrograms(), 50);
        assertEquals("Basic level", programs.get(0).getTitle());
        // The services list comes back from the load call itself, and Library is the first row of
        // the server's list under id 4.
        assertEquals("Library", await(service.loadServicesAndFacilities(), 50).get(0).getTitle());
    }

    private static String menuTitle(ListView menu, int position) {
        // getView with no recycled row goes through MainActivity's adapter, so the text is the
        // entry's title, not toString().
        return ((TextView) menu.getAdapter().getView(position, null, menu)).getText().toString();
    }

    /** Taps the menu entry and waits for the screen's list to fill; the list, or null if none shows. */
    private static ListView open(FragmentActivity activity, int position) throws InterruptedException {
        ListView menu = activity.findViewById(R.id.menu);
        // performItemClick runs the activity's click listener for that position without a row
        // view.
        menu.performItemClick(null, position, position);
        // The list counts only once it exists and has rows, because a new list screen is empty
        // until its data arrives.
        idleUntil(() -> activity.findViewById(R.id.list) != null
                && ((ListView) activity.findViewById(R.id.list)).getCount() > 0, 50);
        ListView list = activity.findViewById(R.id.list);
        // Null tells the caller that no list screen filled in time.
        return list != null && list.getCount() > 0 ? list : null;
    }

    @Test
    public void theStartShowsTheSevenEntriesWithIcons() {
        ListView menu = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.menu);
        // Seven entries, from About Us at 0 to Suggestions at 6, in the default English resources.
        assertEquals(7, menu.getCount());
        assertEquals("About Us", menuTitle(menu, 0));
        assertEquals("Suggestions", menuTitle(menu, 6));
        TextView row = (TextView) menu.getAdapter().getView(2, null, menu);
        // Index 0 of getCompoundDrawables is the left drawable; its 48-pixel intrinsic width shows
        // the adapter set the icon there.
        assertEquals(48, row.getCompoundDrawables()[0].getIntrinsicWidth());
    }

    @Test
    @Config(qualifiers = "ne")
    public void theStartShowsTheEntriesInNepali() {
        ListView menu = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.menu);
        assertEquals("सूचना पाटी", menuTitle(menu, 2));
    }

    @Test
    public void noticeBoardListsTheNotices() throws Exception {
        // Position 2 opens the notice board; its first row is the first notice's title and text
        // joined by a newline.
        ListView list = open(Robolectric.setupActivity(MainActivity.class), 2);
        assertEquals("Winter holiday\nClosed from 1 to 15 Poush.", list.getItemAtPosition(0));
    }

    @Test
    public void academicProgramsAndServicesShowTheirListsAndBackReturnsToTheMenu() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Position 3 opens the academic programs, two rows, and ServiceFragment sets the activity
        // title from its argument.
        assertEquals(2, open(activity, 3).getCount());
        assertEquals("Academic Programs", activity.getTitle());
        // Back pops the screen; idling runs the pop, so onBackStackChanged shows the menu again.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu).getVisibility());
        // Position 4 opens services and facilities, a separate list whose first row is Library.
        assertEquals("Library\nOpen 7 am to 5 pm.", open(activity, 4).getItemAtPosition(0));
    }

    @Test
    public void aboutUsOpensItsScreenAndSuggestionsLeavesTheMenu() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // After a tap on Suggestions the menu is still visible, so nothing went onto the back
        // stack.
        open(activity, 6);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menu).getVisibility());
        open(activity, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.menu).getVisibility());
        // AboutSchoolFragment's layout root is a TextView, and its text is the screen's title.
        TextView about = (TextView) activity.getSupportFragmentManager().findFragmentById(R.id.screen).getView();
        assertEquals("About Us", about.getText().toString());
    }
}
