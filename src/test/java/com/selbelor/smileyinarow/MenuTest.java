package com.selbelor.smileyinarow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start and the main menu's jobs, with the menu's buttons tapped where MainMenu.LoadButton puts them.
 */
public class MenuTest {

    @BeforeClass
    public static void StartGame() throws Exception {
        GameHost.Start("http://localhost:1");
    }

    @Test
    public void startShowsTheMenuAfterTheSplash() {
        assertTrue(GameHost.Access().getCurrent() instanceof MainMenu);
    }

    @Test
    public void storeAndLikeOpenTheBrowserAndTheMenuStays() {
        // The host reports each URL from a thread of its own, so Like is tapped once Store's has come.
        GameHost.Tap(120, 220);
        GameHost.WaitUntil("the Store URL for the browser", () -> GameHost.sBrowserUrls.size() == 1);
        GameHost.Tap(150, 290);
        GameHost.WaitUntil("two URLs for the browser", () -> GameHost.sBrowserUrls.size() == 2);
        assertEquals("http://www.vendor-apps.example/moreapps/j2me/moreapps.aspx?client=100", GameHost.sBrowserUrls.get(0));
        assertEquals("https://www.facebook.com/pages/Example-Games/100000000000000", GameHost.sBrowserUrls.get(1));
        assertTrue(GameHost.Access().getCurrent() instanceof MainMenu);
    }

    @Test
    public void aboutAndHelpOpenAndReturnToTheMenu() {
        MainMenu menu = GameHost.WaitFor(MainMenu.class);
        GameHost.Tap(37, 290);
        GameHost.WaitFor(AboutCanvas.class);
        GameHost.Tap(120, 160);
        assertEquals(menu, GameHost.WaitFor(MainMenu.class));

        GameHost.Tap(94, 290);
        GameHost.WaitFor(AboutProductCanvas.class);
        GameHost.Tap(210, 15);
        assertEquals(menu, GameHost.WaitFor(MainMenu.class));
    }
}
