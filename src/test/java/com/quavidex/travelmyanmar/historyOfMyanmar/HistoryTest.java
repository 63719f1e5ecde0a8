/*
 * Robolectric tests of the History tab and of SimpleSectionedRecyclerViewAdapter. The first two
 * tests start MainActivity, select pager page 1 and lay the HOM_Main_Fragment list out tall enough
 * for every row. One checks the order of header, section titles and era rows; the other follows a
 * single era through DetailHistoryActivity to its picture viewer, its web link and its back
 * button. The last test wraps a small hand-made adapter to check where sections land, how view
 * types and positions are kept apart, and that a base change reaches the wrapper's observers.
 */
package com.quavidex.travelmyanmar.historyOfMyanmar;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavidex.travelmyanmar.MainActivity;
import com.quavidex.travelmyanmar.R;
import com.quavidex.travelmyanmar.TestSupport;
import com.quavidex.travelmyanmar.currency.Constants;
import com.quavidex.travelmyanmar.historyOfMyanmar.SimpleSectionedRecyclerViewAdapter.Section;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * For each section, the index of the era row it precedes, paired by index with SECTION_TITLES;
     * the merge below needs both arrays the same length and these indexes ascending.
     */
    private static final int[] SECTION_BEFORE_ERA = {0, 3, 5, 9, 11, 15, 17, 20};
    private static final String[] SECTION_TITLES = {"Early history (to 9th century)", "Pagan Dynasty (849–1297)",
            "Small kingdoms", "Toungoo Dynasty (1510–1752)", "Konbaung Dynasty (1752–1885)", "British rule",
            "Independent Burma", "Burma to Myanmar"};

    /** The History tab's list, laid out tall enough to hold every row. */
    private RecyclerView historyList() throws Exception {
        MainActivity main = TestSupport.startMain();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        HOM_Main_Fragment history = (HOM_Main_Fragment) pager.getAdapter().instantiateItem(pager, 1);
        RecyclerView list = (RecyclerView) history.getView().findViewById(R.id.list);
        // 480 by 20000 exactly is tall enough that every adapter position gets a laid-out row.
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(20000, EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void historyTabListsTheErasUnderTheirSectionsBelowTheHeader() throws Exception {
        RecyclerView list = historyList();
        List<String> expected = new ArrayList<>(Arrays.asList("History of Myanmar"));
        // Merges section titles into the 23 eras: before era e, the next title is added when
        // SECTION_BEFORE_ERA[s] equals e. Era 0 gets the first title, eras 1 and 2 get none, and
        // era 3 gets the second.
        for (int era = 0, s = 0; era < 23; era++) {
            if (s < SECTION_BEFORE_ERA.length && SECTION_BEFORE_ERA[s] == era) {
                expected.add(SECTION_TITLES[s++]);
            }
            expected.add(Constants.Title_main_article[era] + " | " + Constants.Title_main_article_age[era]);
        }
        // 1 placeholder + 1 header + 8 sections + 23 eras = 33 positions.
        assertEquals(1 + 1 + 8 + 23, list.getAdapter().getItemCount());
        List<String> rows = new ArrayList<>();
        for (int p = 1; p < list.getAdapter().getItemCount(); p++) { // 0: the pager's placeholder
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            // Era rows carry a simple_text view and are recorded as "title | age"; header and
            // section rows are single TextViews recorded by their text.
            if (row.findViewById(R.id.simple_text) != null) {
                rows.add(text(row, R.id.simple_text) + " | " + text(row, R.id.age_textView));
            } else {
                rows.add(((TextView) row).getText().toString());
            }
        }
        assertEquals(expected, rows);
    }

    @Test
    public void anEraOpensItsArticleWhosePictureAndWikipediaButtonOpenTheirPages() throws Exception {
        RecyclerView list = historyList();
        int era = 13; // its asset's name holds a space
        // Only laid-out children are searched, which after the tall layout covers every row; a tap
        // happens only on the row whose title equals era 13's.
        for (int c = 0; c < list.getChildCount(); c++) {
            View row = list.getChildAt(c);
            if (row.findViewById(R.id.simple_text) != null && text(row, R.id.simple_text).equals(Constants.Title_main_article[era])) {
                row.performClick();
            }
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailHistoryActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the started intent, so the detail activity is built from it and
        // taken through setup.
        DetailHistoryActivity detail = Robolectric.buildActivity(DetailHistoryActivity.class, intent).setup().get();

        View name = detail.findViewById(R.id.row_package_name);
        assertEquals(Constants.Title_main_article[era], text(name, R.id.title));
        assertEquals(Constants.Title_main_article_age[era], text(name, R.id.description));
        // The article is read straight from the asset file and must match the description in full;
        // the length check stops an empty file from matching an empty view.
        String article = new String(Files.readAllBytes(Paths.get("src/main/assets", "westward_expansion and.txt")), StandardCharsets.UTF_8);
        assertTrue(article.length() > 100);
        assertEquals(article, text(detail.findViewById(R.id.row_moments), R.id.description));

        detail.findViewById(R.id.thumb_image_button).performClick();
        Intent picture = shadowOf(detail).getNextStartedActivity();
        assertEquals(Hom_imageView.class.getName(), picture.getComponent().getClassName());
        // The picture viewer gets the era's image name under the extra key "image".
        assertEquals(Constants.homIVlist[era], picture.getStringExtra("image"));
        Hom_imageView viewer = Robolectric.buildActivity(Hom_imageView.class, picture).setup().get();
        viewer.findViewById(R.id.hom_details_image_view_back).performClick();
        // isFinishing shows the back button called finish() on the viewer.
        assertTrue(viewer.isFinishing());

        detail.findViewById(R.id.buttom_wikipedia).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://en.wikipedia.org/wiki/History_of_Burma", web.getDataString());

        detail.findViewById(R.id.hom_details_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void sectionsGoBeforeTheirBaseRowsAndBaseRowsGetTheirOwnPositionsAndTypes() {
        Context context = RuntimeEnvironment.getApplication();
        // The base count sits in an array so the anonymous adapter can read it and the test can
        // raise it later.
        final int[] count = {4};
        final List<Integer> bound = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> base = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return count[0];
            }

            @Override
            public int getItemViewType(int position) {
                // Two base view types let the test check that section rows get a type different
                // from both.
                return position == 0 ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                bound.add(position);
            }
        };
        SimpleSectionedRecyclerViewAdapter sectioned = new SimpleSectionedRecyclerViewAdapter(context, R.layout.hom_section, R.id.section_text, base);
        // Sections are given out of order, 2 then 0, yet land by base position: A before base row
        // 0 and B before base row 2. With 4 base rows and 2 sections the count is 6.
        sectioned.setSections(new Section[]{new Section(2, "B"), new Section(0, "A")});
        assertEquals(6, sectioned.getItemCount());

        FrameLayout parent = new FrameLayout(context);
        List<String> rows = new ArrayList<>();
        for (int p = 0; p < sectioned.getItemCount(); p++) {
            int type = sectioned.getItemViewType(p);
            // Each position is created with the wrapper's own view type and then bound, as
            // RecyclerView would do.
            RecyclerView.ViewHolder holder = sectioned.onCreateViewHolder(parent, type);
            sectioned.onBindViewHolder(holder, p);
            if (holder.itemView.findViewById(R.id.section_text) != null) {
                // A section row sharing a base type could have its holder passed to the base
                // adapter for binding.
                assertNotEquals(0, type);
                assertNotEquals(1, type);
                rows.add(text(holder.itemView, R.id.section_text));
            } else {
                rows.add("type " + type);
            }
        }
        assertEquals(Arrays.asList("A", "type 0", "type 1", "B", "type 1", "type 1"), rows);
        // The base adapter is bound only for its own rows, with section offsets removed: wrapper
        // positions 1, 2, 4 and 5 map to base 0, 1, 2 and 3.
        assertEquals(Arrays.asList(0, 1, 2, 3), bound);

        final int[] changes = {0};
        sectioned.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // After the base grows to 5 and reports an insertion, the wrapper raises a single
        // onChanged for its observers and counts 5 + 2 = 7.
        count[0] = 5;
        base.notifyItemInserted(4);
        assertEquals(1, changes[0]);
        assertEquals(7, sectioned.getItemCount());
    }
}
