package org.cocos2dx.lib;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int done = 0x7f0c0025;
        public static int go = 0x7f0c0026;
        public static int next = 0x7f0c0027;
        public static int search = 0x7f0c0028;
        public static int send = 0x7f0c002a;
    }
}
