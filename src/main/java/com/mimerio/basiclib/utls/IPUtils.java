/*
 * Finds a local IPv4 address by scanning the network interfaces.
 */
package com.mimerio.basiclib.utls;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 本机 IP 地址
 */
public class IPUtils {

    /**
     * 本机第一个非回环的 IPv4 地址，没有时返回空串
     */
    public static String checkIpv4() {
        try {
            // The system decides the order, so with several interfaces the address returned is
            // whichever comes first; interfaces that are down are not skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // The type check skips IPv6 addresses.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a SocketException from the interface lookup, ends in the
            // empty-string result.
            e.printStackTrace();
        }
        return "";
    }
}
