package com.velrovio.mybase.util;

/** Another name for JsonFileUtil. */
public class JsonFileUtils extends JsonFileUtil {
}
