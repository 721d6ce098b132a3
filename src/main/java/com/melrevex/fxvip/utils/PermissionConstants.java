/*
 * Names groups of Android runtime permissions and maps each to a title, a reason text and the
 * manifest permissions to request. getPmsConstant builds a fresh PmsConstant on each call.
 * PermissionGroup lets lint check that only these names are passed where the annotation is used.
 */
package com.melrevex.fxvip.utils;

import android.Manifest;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class PermissionConstants {

  /**
   * AndroidManifest permission 常量这里只指危险权限
   */
  public static final String CAMERA = "CAMERA";//相机
  public static final String STORAGE = "STORAGE";//统合权限
  public static final String STORAGE_READ = "STORAGE_READ";//读取存储权限
  public static final String STORAGE_WRITE = "STORAGE_WRITE";//写入存储权限
  public static final String RECORD_AUDIO = "RECORD_AUDIO";//麦克风
  public static final String PHONE = "PHONE";//设备信息
  public static final String CALENDAR = "CALENDAR";//日历
  public static final String LOCATION = "LOCATION";//位置信息
  public static final String MEDIA_IMAGES = "MEDIA_IMAGES";//媒体-图像

  /**
   * 注解
   * 作用域
   */
  @Retention(RetentionPolicy.SOURCE)
  @StringDef({CAMERA, STORAGE,MEDIA_IMAGES, STORAGE_READ,STORAGE_WRITE, PHONE, CALENDAR, LOCATION, RECORD_AUDIO})
  public @interface PermissionGroup {
  }

  /**
   * A null or unknown name returns a PmsConstant with empty title and description and an empty
   * permission array, so callers need no null check.
   */
  public static PmsConstant getPmsConstant(String constantName) {
    // The varargs constructor with no permissions yields an empty array, not null.
    PmsConstant pmsConstant = new PmsConstant("", "");
    if (constantName == null) return pmsConstant;
    switch (constantName) {
      case STORAGE:
        pmsConstant.setTitle("存储");
        pmsConstant.setDescription("用于上传或者保存文件");
        // STORAGE requests read and write together, while STORAGE_READ and STORAGE_WRITE ask for
        // one each.
        pmsConstant.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        break;
      case STORAGE_READ:
        pmsConstant.setTitle("读取存储");
        pmsConstant.setDescription("用于更换照片或上传文件");
        pmsConstant.setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        break;
      case STORAGE_WRITE:
        pmsConstant.setTitle("写入存储");
        pmsConstant.setDescription("用于保存文件与照片");
        pmsConstant.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        break;
      case PHONE:
        pmsConstant.setTitle("设备信息");
        pmsConstant.setDescription("获取你的设备信息，便于服务APP相关功能");
        pmsConstant.setPermissions(Manifest.permission.READ_PHONE_STATE);
        break;
      case CALENDAR:
        pmsConstant.setTitle("日历");
        pmsConstant.setDescription("将在日历中添加提醒事件，防止错过已预约的内容");
        // Both read and write are requested so reminders can be added.
        pmsConstant.setPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        break;
      case LOCATION:
        pmsConstant.setTitle("定位信息");
        pmsConstant.setDescription("是否授予定位权限，用于匹配当前省份");
        pmsConstant.setPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        break;
      case CAMERA:
        pmsConstant.setTitle("相机");
        pmsConstant.setDescription("拍摄照片主要用于上传头像等服务");
        pmsConstant.setPermissions(Manifest.permission.CAMERA);
        break;
      case RECORD_AUDIO:
        pmsConstant.setTitle("麦克风");
        pmsConstant.setDescription("用于在学习过程中与语音互动功能");
        pmsConstant.setPermissions(Manifest.permission.RECORD_AUDIO);
        break;
      // READ_MEDIA_IMAGES is defined only from API 33; on earlier systems image access falls under
      // the storage permissions.
      case MEDIA_IMAGES:
        pmsConstant.setTitle("相册图片");
        pmsConstant.setDescription("是否授予图像权限，用于获取相册中的图片");
        //安卓13新权限
        pmsConstant.setPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        break;
      default:
    }
    return pmsConstant;
  }


  /**
   * Mutable holder whose setters replace fields in place; getPermissions returns the stored array
   * itself, so changes to it are seen by the holder.
   */
  public static class PmsConstant {
    private String title;

    private String description;
    private String[] permissions;

    public PmsConstant(String title, String description, String... permissions) {
      this.permissions = permissions;
      this.title = title;
      this.description = description;
    }

    public String getDescription() {
      return description;
    }

    public String getTitle() {
      return title;
    }

    public String[] getPermissions() {
      return permissions;
    }

    public void setDescription(String description) {
      this.description = description;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setPermissions(String... permissions) {
      this.permissions = permissions;
    }
  }
}
