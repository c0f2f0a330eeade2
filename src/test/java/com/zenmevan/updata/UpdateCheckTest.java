package com.zenmevan.updata;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixbevan.parent.AppTestCase;
import com.zenmevan.base.AppContext;

import org.junit.Test;

import java.util.Arrays;

public class UpdateCheckTest extends AppTestCase {
    @Test
    public void probe() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        PackageManager pm = AppContext.getInstance().getPackageManager();
        PackageInfo me = pm.getPackageInfo("com.ixbevan.parent", PackageManager.GET_SIGNATURES);
        System.out.println("PROBE installed sigs " + Arrays.toString(me.signatures) + " vc=" + me.versionCode);
        for (String f : new String[]{"/work/main/target-lead/resources.ap_", "/tmp/signed.apk"}) {
            try {
                PackageInfo a = pm.getPackageArchiveInfo(f, PackageManager.GET_SIGNATURES);
                try { Object in = Class.forName("android.content.pm.parsing.result.ParseTypeImpl").getMethod("forParsingWithoutPlatformCompat").invoke(null);
                    in = in.getClass().getMethod("reset").invoke(in);
                    Object r = Class.forName("com.android.internal.pm.pkg.parsing.ParsingPackageUtils").getMethod("parseDefault", Class.forName("android.content.pm.parsing.result.ParseInput"), java.io.File.class, int.class, java.util.List.class, boolean.class).invoke(null, in, new java.io.File(f), 0, java.util.Collections.emptyList(), true);
                    System.out.println("PROBE parse " + r.getClass().getMethod("isError").invoke(r) + " " + r.getClass().getMethod("getErrorMessage").invoke(r) + " " + r.getClass().getMethod("getException").invoke(r));
                } catch (Throwable t) { System.out.println("PROBE reflect " + t); }
                System.out.println("PROBE archive " + f + " -> " + (a == null ? null : a.packageName + " " + Arrays.toString(a.signatures)));
            } catch (Throwable t) {
                System.out.println("PROBE archive " + f + " threw " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
