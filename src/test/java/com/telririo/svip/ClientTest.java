/*
 * Runs the real game headless against a ServerSocket in the same process. boot starts libGDX with
 * a mocked GL, points svip.port at that socket and creates the game once for all tests. Before
 * each test, login clicks the login button, accepts the new connection, checks the LOGIN line and
 * answers with the login, mail and event lines. Tests fire synthetic touches, read the client's
 * lines from in, and answer through reply. BaseInfo, Res and the preferences are static, so a test
 * sees what earlier ones left behind.
 */
package com.telririo.svip;

import com.badlogic.gdx.*;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.*;
import com.badlogic.gdx.scenes.scene2d.ui.*;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.ReadData;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.desktop.DesktopLauncher;
import com.telririo.svip.dialog.BaseDialog;
import com.telririo.svip.object.TableItem;
import com.telririo.svip.screens.MainScreen;
import com.telririo.svip.stagegame.SelectGameStage;
import com.telririo.svip.statics.Res;
import org.junit.*;
import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

import java.io.*;
import java.net.*;
import java.nio.IntBuffer;
import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

/** The jobs, through the program's own classes; a ServerSocket here stands for the game server. */
public class ClientTest {
	static MainScreen screen;
	static SelectGameStage lobby;
	static ServerSocket server;
	static BufferedReader in;
	static PrintWriter out;
	static BaseInfo info = BaseInfo.gI();

	@BeforeClass
	public static void boot() throws Exception {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative rate keeps the headless loop from running, so posted runnables run only when
		// reply calls executeRunnables.
		config.updatesPerSecond = -1;
		new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		// Mocking GL lets textures and shaders be created without a GPU; shader and program ids
		// come back as 1.
		Gdx.gl = Gdx.gl20 = mock(GL20.class);
		when(Gdx.gl.glCreateShader(anyInt())).thenReturn(1);
		when(Gdx.gl.glCreateProgram()).thenReturn(1);
		// This writes 1 into the IntBuffer passed as the third argument, so compile and link
		// status queries report success.
		Answer<Void> ok = new Answer<Void>() {
			@Override
			public Void answer(InvocationOnMock call) {
				((IntBuffer) call.getArgument(2)).put(0, 1);
				return null;
			}
		};
		doAnswer(ok).when(Gdx.gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(Gdx.gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		// Port 0 picks a free port on loopback.
		server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
		// This must be set before any connect, because NetworkUtil reads the property on each
		// connect.
		System.setProperty("svip.port", "" + server.getLocalPort());
		MainGame game = new DesktopLauncher().game;
		// create is called by hand because the headless application was given an empty adapter.
		game.create();
		screen = game.mainScreen;
		lobby = screen.selectGameStage;
	}

	@Before
	public void login() throws Exception {
		// This hides any dialog left open by the previous test.
		screen.disableAllDialog();
		screen.loginStage.txtNick.setText(" An ");
		click(screen.loginStage.btnLogin);
		// accept blocks until the client connects, which happens inside the click itself.
		Socket socket = server.accept();
		// With this timeout, a line the client never sends fails the test after five seconds
		// instead of hanging.
		socket.setSoTimeout(5000);
		in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		out = new PrintWriter(socket.getOutputStream(), true);
		assertEquals("LOGIN\tAn", in.readLine());
		// As the tests below read them back, the fields are: nick, display name, user id 7, money
		// 1500000, three more numbers, fan page "fan", its id 42 and notice text "tin".
		reply("LOGIN\tAn\tAn Nguyen Van\t7\t1500000\t3\t0\t1\tfan\t42\ttin", "MAIL\tm1", "EVENT\te1");
	}

	static void reply(String... lines) throws Exception {
		for (String line : lines) {
			out.println(line);
			// After each line, this polls up to 500 times, 10 ms apart (about 5 s), until a posted
			// runnable has run. Each line's effects are therefore applied before the next is sent.
			// A line that posts nothing waits the full five seconds.
			for (int i = 0; i < 500 && !((HeadlessApplication) Gdx.app).executeRunnables(); i++) Thread.sleep(10);
		}
	}

	static void click(Actor actor) {
		// This is the actor's centre in stage coordinates.
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		// touchDown then touchUp at the same point is what a click listener counts as a click.
		// fire sends the event straight to the actor, without stage hit testing.
		for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStageX(p.x);
			event.setStageY(p.y);
			actor.fire(event);
		}
	}

	static Actor find(Group group, String text) {
		for (Actor actor : group.getChildren()) {
			// It returns the label's parent, the button that holds the text, searching depth first
			// and taking the first match.
			if (actor instanceof Label && ((Label) actor).textEquals(text)) return actor.getParent();
			Actor found = actor instanceof Group ? find((Group) actor, text) : null;
			if (found != null) return found;
		}
		return null;
	}

	static String text(BaseDialog dialog) {
		// This fails unless the dialog is showing, then reads its first content child as a Label.
		assertTrue(dialog.isShowing);
		return ((Label) dialog.content.getChild(0)).getText().toString();
	}

	static Group row(int i) {
		// Row i is the i-th child of the table inside the room stage's first ScrollPane.
		for (Actor actor : screen.roomStage.getActors())
			if (actor instanceof ScrollPane) return (Group) ((Table) ((ScrollPane) actor).getActor()).getChild(i);
		return null;
	}

	static String bet(int i) {
		// The third child of a row holds the bet, formatted with a trailing space, as in "3.000 ".
		return ((Label) row(i).getChild(2)).getText().toString();
	}

	static Actor roomButton(String name) throws Exception {
		// Reflection reaches RoomStage fields by name, whatever their access.
		java.lang.reflect.Field field = screen.roomStage.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (Actor) field.get(screen.roomStage);
	}

	static void openGame(int gameID, String tables) throws Exception {
		// Picking the game switches to the room stage at once and sends "ROOMS\t<id>". The given
		// ';'-separated tables are sent back as the answer.
		click(find(lobby.getRoot(), "Game " + gameID));
		assertSame(screen.roomStage, screen.currenStage);
		assertEquals("ROOMS\t" + gameID, in.readLine());
		reply("ROOMS\t" + tables);
	}

	@Test
	public void loginFillsThePlayerAndOpensTheLobby() {
		assertSame(lobby, screen.currenStage);
		assertEquals("1.500.000 Xu", lobby.lblXu.getText().toString());
		assertEquals("An Nguyen ...", screen.roomStage.lblName.getText().toString());
		assertEquals("[m1] [e1] 1 tin fan", info.allMess + " " + info.allEvent + " " + info.soTinNhan + " " + Res.TXT_Noti + " " + MainGame.myPref.getFBfanpage());
	}

	@Test
	public void refusedConnectionShowsANotice() throws Exception {
		// Nothing is expected to listen on port 1, so connect throws and the notice shows. The
		// property is restored before the assertion, so later logins reach the server even if this
		// test fails.
		System.setProperty("svip.port", "1");
		screen.setStage(MainScreen.StateGame.LOGIN);
		click(screen.loginStage.btnLogin);
		System.setProperty("svip.port", "" + server.getLocalPort());
		assertTrue(text(screen.dialogThongBao).startsWith("Không kết nối"));
	}

	@Test
	public void exitAsksThenClosesAndLoginWorksAgain() throws Exception {
		click(lobby.btn_exit);
		// Cancel keeps the lobby. OK returns to login and closes the socket, so the server's
		// readLine sees end of stream as null.
		click(find(screen.dialogConfirm, "Hủy"));
		assertSame(lobby, screen.currenStage);
		click(lobby.btn_exit);
		click(find(screen.dialogConfirm, "OK"));
		assertSame(screen.loginStage, screen.currenStage);
		assertNull(in.readLine());
		login();
		assertSame(lobby, screen.currenStage);
	}

	@Test
	public void playNowSendsOnceWhileWaitingAndAutoJoinsInARoom() throws Exception {
		// Two quick clicks send only one PLAYNOW. The next line read is openGame's ROOMS, which
		// shows that no second PLAYNOW was sent.
		click(lobby.btn_playNow);
		click(lobby.btn_playNow);
		assertEquals("PLAYNOW", in.readLine());
		reply("NOTICE\tok");
		openGame(5, "");
		click(screen.roomStage.btn_playNow);
		assertEquals("AUTOJOIN\t5", in.readLine());
	}

	@Test
	public void sortButtonsAskAgainAndFlipTheOrder() throws Exception {
		// The bets are 3000, 1000 and 2000. After each click, the first row alternates between the
		// largest bet and the smallest.
		String tables = "1,0,3000,1,1,0,4;2,0,1000,1,1,3,4;3,0,2000,1,1,1,4";
		info.type_sort = 1;
		info.sort_giam_dan_muccuoc = false;
		openGame(0, tables);
		for (String first : new String[]{"3.000 ", "1.000 "}) {
			click(roomButton("btn_sort_muccuoc"));
			assertEquals("ROOMS\t0", in.readLine());
			reply("ROOMS\t" + tables);
			assertEquals(first, bet(0));
		}
	}

	@Test
	public void formatMoneyAndSortByPlayersOrTableId() {
		// Dots group every three digits; 999 and 0 are left as they are.
		assertEquals("1.500.000 999 0", BaseInfo.formatMoney(1500000) + " " + BaseInfo.formatMoney(999) + " " + BaseInfo.formatMoney(0));
		ArrayList<TableItem> tables = new ArrayList<TableItem>();
		// Ids 0, 1 and 2 get nUser 1, 2 and 0. Sorting by players, descending, must put id 1
		// first; type_sort 1, ascending, must then bring id 0 back to the front.
		for (int i = 0; i < 3; i++) {
			tables.add(new TableItem());
			tables.get(i).id = i;
			tables.get(i).nUser = (i + 1) % 3;
		}
		info.type_sort = 3;
		info.sort_giam_dan_nguoichoi = true;
		ReadData.sortTables(tables);
		assertEquals(1, tables.get(0).id);
		info.type_sort = 1;
		info.sort_giam_dan_bancuoc = false;
		ReadData.sortTables(tables);
		assertEquals(0, tables.get(0).id);
	}

	@Test
	public void tappingARowJoinsOrExplains() throws Exception {
		// Table 4 is locked (second field 1) and table 7 is open.
		String tables = "4,1,100,1000,9000,1,4;7,0,100,1000,9000,1,4";
		openGame(3, tables);
		click(row(0).getChild(0));
		assertEquals("Bàn hiện tại đang khóa", text(screen.dialogThongBao));
		// With isPKMN set, even the open table refuses with a notice.
		info.isPKMN = true;
		click(row(1).getChild(0));
		assertTrue(text(screen.dialogThongBao).startsWith("Không thể chơi"));
		info.isPKMN = false;
		click(row(1).getChild(0));
		// The line holds the game, the nick, the user id 7, an empty field and -1.
		assertEquals("JOIN\t3\tAn\t7\t\t-1", in.readLine());
		click(screen.roomStage.btn_exit);
		assertSame(lobby, screen.currenStage);
		// In game 8 the same tap opens dialogRutTien instead. With its slider at 50, the JOIN line
		// ends in 5000 rather than -1.
		openGame(8, tables);
		click(row(1).getChild(0));
		screen.dialogRutTien.slider.setValue(50);
		click(find(screen.dialogRutTien, "Vào bàn"));
		assertEquals("JOIN\t8\tAn\t7\t\t5000", in.readLine());
	}

	@Test
	public void topButtonShowsTheRanking() throws Exception {
		click(lobby.btn_top);
		assertEquals("TOP", in.readLine());
		// Each "name,money" pair becomes a numbered line with the money formatted.
		reply("TOP\tB,2000000;An,300");
		assertEquals("1. B   2.000.000\n2. An   300\n", text(screen.dialogThongBao));
	}

	@Test
	public void guideOpensAtTheTopOrAtTheGamesPage() throws Exception {
		Table pages = screen.dialogHuongDan.content;
		ScrollPane pane = (ScrollPane) pages.getParent();
		click(lobby.btn_rule);
		// Opened from the lobby, the guide sits at the top.
		assertEquals(0, pane.getScrollY(), 0);
		openGame(3, "");
		click(roomButton("btn_rule_room"));
		// pages.getHeight() - scrollY is the visible top in content coordinates. From a game-3
		// room, it must lie 4 px above page 6's top, within 1 px.
		assertEquals(pages.getChild(6).getTop() + 4, pages.getHeight() - pane.getScrollY(), 1);
	}

	@Test
	public void createdTableShowsInTheList() throws Exception {
		openGame(2, "1,0,100,1,1,0,4");
		click(roomButton("btn_createTable"));
		// The bet typed here is sent unchanged in CREATE. The reply's second table then shows as
		// row 1 with "5.000 ".
		screen.dialogTaoBan.txtBet.setText("5000");
		click(find(screen.dialogTaoBan, "Tạo bàn"));
		assertEquals("CREATE\t2\t5000", in.readLine());
		reply("ROOMS\t1,0,100,1,1,0,4;2,0,5000,1,1,0,4");
		assertEquals("5.000 ", bet(1));
	}

	@Test
	public void topUpGoesThroughThePlatformOrSendsTheCard() throws Exception {
		// Tapping the platform package shows a notice containing "chưa mua". The list is emptied
		// again, so later tests start without it.
		info.listPurchaseIOS.add("Gói 1");
		click(lobby.btn_charger);
		click(find(screen.dialogNapTien, "Gói 1"));
		info.listPurchaseIOS.clear();
		assertTrue(text(screen.dialogThongBao).contains("chưa mua"));
		// With isDoiThuong at 1, btn_napxu opens the card form, and its serial and pin go out as
		// CARD.
		info.isDoiThuong = 1;
		click(lobby.btn_napxu);
		screen.dialogNapTien.txtSerial.setText("123");
		screen.dialogNapTien.txtPin.setText("456");
		click(find(screen.dialogNapTien, "Nạp thẻ"));
		assertEquals("CARD\t123\t456", in.readLine());
	}

	@Test
	public void exchangeAsksForTheGiftsThenSpends() throws Exception {
		click(lobby.btn_claimGift);
		assertEquals("GIFTS", in.readLine());
		// The buttons are labelled "name - formatted price". Choosing "Thẻ - 2.000" sends gift id
		// 2.
		reply("GIFTS\t1,Mũ,1000\t2,Thẻ,2000");
		click(find(screen.dialogDoiThuong, "Thẻ - 2.000"));
		assertEquals("EXCHANGE\t2", in.readLine());
		reply("MONEY\t2500");
		assertEquals("2.500 Xu", lobby.lblXu.getText().toString());
		// The room stage's coin label is refreshed only in act, so act(0) must run before it is
		// read.
		screen.roomStage.act(0);
		assertEquals("2.500 Xu", screen.roomStage.lblXu.getText().toString());
	}

	@Test
	public void infoShowsThePlayerAndChangesTheAvatar() throws Exception {
		click(lobby.avatar);
		assertNotNull(find(screen.dialogThongTin, "ID: 7"));
		click(find(screen.dialogThongTin, "Đổi avatar"));
		// The third avatar sends AVATAR 2 and sets the room avatar at once, without waiting for a
		// reply.
		click(screen.dialogAvatar.content.getChild(2));
		assertEquals("AVATAR\t2", in.readLine());
		assertSame(ResourceManager.shared().avatars[2], ((TextureRegionDrawable) screen.roomStage.avatar.getDrawable()).getRegion());
	}

	@Test
	public void settingsKeepTheSwitchesThatVibrateHonours() {
		// Both switches are reset so the checkbox starts checked, and the click then turns
		// vibration off.
		MainGame.myPref.setSwitches(true, true);
		click(lobby.btn_setting);
		assertTrue(screen.dialogSetting.chkVibrate.isChecked());
		click(screen.dialogSetting.chkVibrate);
		Input input = Gdx.input;
		// Gdx.input is swapped for a mock to check that Vibrate makes no vibrate call, then
		// restored for later tests.
		Gdx.input = mock(Input.class);
		info.Vibrate();
		verify(Gdx.input, never()).vibrate(anyInt());
		Gdx.input = input;
		assertTrue(MainGame.myPref.isSound());
	}

	@Test
	public void mailBoxOpensItsTabAndSendsToTheAdmin() throws Exception {
		click(lobby.btn_mail);
		// The mail dialog opens on a tab that shows the event "e1", and the unread label reads
		// "1".
		assertEquals("e1", text(screen.dialogHomThu));
		assertEquals("1", lobby.lblUnread.getText().toString());
		// btn_chat switches the mail dialog to the admin tab, whose text goes out as ADMIN.
		click(lobby.btn_chat);
		screen.dialogHomThu.txtMessage.setText("chào");
		click(find(screen.dialogHomThu, "Gửi"));
		assertEquals("ADMIN\tchào", in.readLine());
	}

	@Test
	public void inviteAndVoteTellWhatTheDesktopHas() {
		click(screen.roomStage.btn_inviteFb);
		assertTrue(text(screen.dialogThongBao).contains("Facebook"));
		Application app = Gdx.app;
		// A spy reports Desktop for this one click only. The vote notice then shows the fan page,
		// its id and the notice text from the login reply.
		Gdx.app = spy(app);
		doReturn(Application.ApplicationType.Desktop).when(Gdx.app).getType();
		click(lobby.btn_voteGame);
		Gdx.app = app;
		assertEquals("fan 42 tin", text(screen.dialogThongBao));
	}
}
