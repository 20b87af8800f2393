/*
 * Holds the fixed values shared by the encryption code: an app id, client and server key pairs,
 * and a replacement pair and offset for base64 text.
 */
package com.fenmevan.httplibrary.encry;

public class ConstantsKey {
    /**
     * Each String field here is a compile-time constant, so any class that reads one copies its
     * value in when compiled and must be rebuilt after the value changes.
     */
    public static final String APP_ID = "YOUR_APP_ID";

    //客户端公私钥KEY
    public static final String clientPrivateKey = "YOUR_CLIENT_PRIVATE_KEY";
    public static final String clientPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAj+CGEXKSjTfp+Jk+4dY8yHgY+XgTDCw9uXTRtMKLGocHxrFAPSfwmiZwVvK2MqC77zr+QZbL5RVgq/BI3/gXb0dzgBUTor3Jex/Dk2w9JvZYRPsaC4s66SzrDgBhmzrTnOoMZWAaIKCzNmxzmw5+bix2FSpW4GVmB0aAWoeaSLBd1frZn2T1q71cMNcCF+FlhK3MFX2gc8STAwWGeqL5zbL9BoIOwkPIn0vXYn6ebX3W3+Em9rOuMDihyYsNnzP37sDVuafxudvvJloM3kWg+e1VC540b+DTejKP8mk/8ZiwYHvAmSeP1N1fUWFkvVvGywFIuGb502izXXxuve8DkwIDAQAB";

    //服务器公私钥KEY
    public static final String serverPrivateKey = "YOUR_SERVER_PRIVATE_KEY";
    public static final String serverPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAn9bc2qvM1k8rIHEi5Bk5vctweg48TVJBDLyImQx+rSHwj5qld++mX+yOQwvpfz9u3/lWD6va98BqJGIBmOUIxYNib9Xv9f04YiGsiQSMKO7yiC/DdrcjaW0J/ZbOjBWQ7fBFTsz4SOOKUAcEEqvjnE+YNB0r+f/QN5D5mp/8O7ryqBfJzLEVnnMl8L8gZdCxS9Z8pcHt2aoeTcv041CEDJSXUrp62/w7IZ4aV10wmqjqFQZ7olgjcr89m0D8Eghn4fQAuJYxh2nF+HoE4033WwFN+qB8R5xwdj5+PHUY6hYQnpKoF/LCCWAHenGiPHjleiEqv+FfnqMseGmhmJ/P6QIDAQAB";


    //加密字符串中的base64中用到的替换密钥
    public final static String base64ReplaceKey = "g";
    public final static String base64ReplaceValue = "o";
    /**
     * Integer.parseInt keeps this from being a compile-time constant, so readers fetch it at run
     * time, which first runs this class's initialization.
     */
    public final static int base64Offset = Integer.parseInt("6");
}
