// Stand-in for com.zhouyou:rxeasyhttp's SerializableDiskConverter, which no registry here serves: only what this app calls.
package com.zhouyou.http.cache.converter;

/** Marker for the disk cache format; this stand-in keeps no cache, so it carries nothing. */
public class SerializableDiskConverter {
}
