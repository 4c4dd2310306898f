/*
 * Works out the API base address: release mode uses a system property with a fixed default, and
 * otherwise uses a test address taken from the TestUrl enum. The enum also offers two static
 * lookups between constant names and their addresses.
 */
package com.zt.data;

/**
 * <p>
 * Description: 网络Url
 * </p>
 */
public class UrlNet {

    /**
     * Read once, when the class is first initialised, so changing the property later has no
     * effect.
     */
    private static final String BASE_NEW_URL = System.getProperty("ztwg.api.url", "https://api.service.example/app-api");

    /**
     * 发版前记得将状态置为TRUE
     */
    public static boolean IS_RELEASE = true;

    /**
     * Chosen on each call, but any value that was built from an earlier result keeps that earlier
     * address.
     */
    public static String getNewName() {
        return IS_RELEASE ? BASE_NEW_URL : BASE_TEST_URL;
    }

    public static String BASE_TEST_URL = TestUrl.TEST2.getTestUrl();

    public enum TestUrl {

        TEST2("https://test.service.example/app-api"),
        API("http://api.service.example/app-api");

        private final String test_url;

        TestUrl(String url){
            this.test_url = url;
        }

        public String getTestUrl(){
            return test_url;
        }

        /**
         * Returns an empty string when no constant matches; a null url throws NullPointerException
         * at equals.
         */
        public static String getTitleByUrl(String url){
            String title = "";
            for(TestUrl testUrl : TestUrl.values()){
                if(url.equals(testUrl.getTestUrl())){
                    title = testUrl.toString();
                    break;
                }
            }

            return title;
        }

        /**
         * Reverse of getTitleByUrl: "TEST2" yields the test address, and an unknown title yields
         * an empty string.
         */
        public static String getUrlByTitle(String title){
            String url = "";
            for(TestUrl testUrl : TestUrl.values()){
                if(title.equals(testUrl.toString())){
                    url = testUrl.getTestUrl();
                    break;
                }
            }

            return url;
        }

    }

}
