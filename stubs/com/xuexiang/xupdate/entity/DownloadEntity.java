/* Stand-in for XUpdate's DownloadEntity (XUpdate is not served here): the downloaded package, handed to the install
   listener with its file; nothing reads more of it. */
package com.xuexiang.xupdate.entity;

public class DownloadEntity {
}
