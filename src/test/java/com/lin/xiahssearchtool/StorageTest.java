/*
 * Exercises the storage helpers directly, with no screens: engines and bookmarks replace by key
 * and come back in sort order, search and page history list newest first and clear, and tips are
 * looked up by id.
 */
package com.lin.xiahssearchtool;

import com.lin.xiahssearchtool.JaveBean.SQL.HttpBean;
import com.lin.xiahssearchtool.JaveBean.SQL.HttpBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBean;
import com.lin.xiahssearchtool.JaveBean.SQL.MarkBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.SearchBean;
import com.lin.xiahssearchtool.JaveBean.SQL.SearchBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.TipBean;
import com.lin.xiahssearchtool.JaveBean.SQL.TipBeanSqlUtil;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBean;
import com.lin.xiahssearchtool.JaveBean.SQL.WebBeanSqlUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The storage rules the screens rest on.
 */
public class StorageTest extends AppTest {

    /**
     * Builds an engine keyed by id, with a URL template holding %s for the keyword and the other
     * text fields empty.
     */
    private static HttpBean engine(String id, String name, int sort, boolean show) {
        return new HttpBean(null, id, name, "", "https://" + id + "/?q=%s", "", sort, show, false, "");
    }

    @Test
    public void enginesReplaceByKeyComeBackBySortAndFilterByShown() {
        HttpBeanSqlUtil util = HttpBeanSqlUtil.getInstance();
        util.addList(Arrays.asList(engine("c", "C", 2, true), engine("a", "A", 0, false), engine("b", "B", 1, true)));
        // Re-adding key a replaces rather than appends, so three rows remain, and searchAll orders
        // them by sort: A2 (0), B (1), C (2).
        util.add(engine("a", "A2", 0, true));
        List<HttpBean> all = util.searchAll();
        assertEquals(3, all.size());
        assertEquals("A2", all.get(0).getHttpName());
        assertEquals("C", all.get(2).getHttpName());
        // After b is hidden, the hidden list holds only B and the shown list holds A2 and C.
        util.add(engine("b", "B", 1, false));
        assertEquals("B", util.searchAllShow(false).get(0).getHttpName());
        assertEquals(2, util.searchAllShow(true).size());
        // A deleted id looks up as null.
        util.delByID("c");
        assertNull(util.searchByID("c"));
        assertEquals(2, util.searchAll().size());
    }

    @Test
    public void bookmarksReplaceByAddressInSortOrder() {
        MarkBeanSqlUtil util = MarkBeanSqlUtil.getInstance();
        util.add(new MarkBean(null, "https://b", "B", "", "", "", 1));
        util.add(new MarkBean(null, "https://a", "A", "", "", "", 0));
        util.add(new MarkBean(null, "https://b", "B2", "", "", "", 1));
        List<MarkBean> all = util.searchAll();
        assertEquals(2, all.size());
        assertEquals("A", all.get(0).getMarkName());
        assertEquals("B2", all.get(1).getMarkName());
    }

    @Test
    public void searchDoneTwiceStandsOnceNewestFirstAndHistoriesClear() {
        SearchBeanSqlUtil searches = SearchBeanSqlUtil.getInstance();
        searches.add(new SearchBean(null, "猫", "", "", ""));
        searches.add(new SearchBean(null, "狗", "", "", ""));
        // Searching 猫 again keeps one row and moves it to the front, ahead of the later 狗.
        searches.add(new SearchBean(null, "猫", "", "", ""));
        List<SearchBean> all = searches.searchAll();
        assertEquals(2, all.size());
        assertEquals("猫", all.get(0).getSearchName());
        searches.delAll();
        assertTrue(searches.searchAll().isEmpty());

        WebBeanSqlUtil webs = WebBeanSqlUtil.getInstance();
        webs.add(new WebBean(null, "1", "old", "https://old", "", 1));
        // Page history lists the entry added later, with the larger last value, first.
        webs.add(new WebBean(null, "2", "new", "https://new", "", 2));
        assertEquals("new", webs.searchAll().get(0).getWebName());
        webs.delAll();
        assertTrue(webs.searchAll().isEmpty());
    }

    @Test
    public void tipsAreFoundByIdAndUnknownIdIsNull() {
        TipBeanSqlUtil util = TipBeanSqlUtil.getInstance();
        // The constructor takes each setting by position; reading back getDirecet (3),
        // getTextSpace (6) and getBgColor confirms that order.
        util.add(new TipBean(null, "t1", "LED", "你好", 2, 3, 30, 4, 5, 6, "#FF0000", "#000000", "", false, false, false, false, false));
        TipBean tip = util.searchByID("t1");
        assertEquals("你好", tip.getTipName());
        assertEquals(3, tip.getDirecet());
        assertEquals(6, tip.getTextSpace());
        assertEquals("#000000", tip.getBgColor());
        // Unknown and null ids both give null rather than throwing.
        assertNull(util.searchByID("t2"));
        assertNull(util.searchByID(null));
    }
}
