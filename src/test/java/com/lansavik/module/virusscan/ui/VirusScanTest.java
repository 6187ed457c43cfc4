package com.lansavik.module.virusscan.ui;

import static com.lansavik.module.virusscan.ui.VirusTestSupport.PATTERN;
import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.ui.ResultActivity;
import com.lansavik.mirilio.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Virus scan from More tools: the engine checks each installed app's APK against its signature list;
 * at its end the antivirus result screen opens and lists the flagged app only.
 */
@RunWith(RobolectricTestRunner.class)
public class VirusScanTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void quickScanFromMoreToolsEndsOnTheResultScreenListingTheInfectedApp() throws Exception {
        VirusTestSupport.install("com.example.infected", "Infected", VirusTestSupport.write(tmp.newFile("infected.apk"),
                "PK header " + PATTERN + " tail"));
        // The pattern split across two places does not match.
        VirusTestSupport.install("com.example.clean", "Clean", VirusTestSupport.write(tmp.newFile("clean.apk"),
                "PK " + PATTERN.substring(0, 20) + " x " + PATTERN.substring(20)));

        ResultActivity result = VirusTestSupport.quickScanFromMoreTools().get();
        ExpandableListView list = (ExpandableListView) result.findViewById(R.id.result_listview);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals(1, adapter.getChildrenCount(0));
        AvAppInfo flagged = (AvAppInfo) adapter.getChild(0, 0);
        assertEquals("com.example.infected", flagged.getPackageName());
        assertEquals("EICAR-Test-File", flagged.getVirusName());
    }
}
