/*
 * Supplies the course handout screen with a single SubjectResBean shape built from three different
 * server endpoints. getSubjectRes passes through the server's own SubjectResBean. getResourceGroup
 * and getOTORes build that same shape from other responses: one outline entry whose chapters carry
 * the resource lists. Each method unwraps the BaseBean envelope, reshapes the data in map steps,
 * and applies the shared RxSchedulers.ioMain transformer last. The only state is the ApiService
 * fetched in the constructor.
 */
package com.melrevex.fxvip.ui.course.model;

import com.melrevex.fxvip.api.ApiService;

import com.melrevex.common.baserx.RxSchedulers;
import com.melrevex.common.commonutils.CollectionUtils;
import com.melrevex.common.http.Api;
import com.melrevex.fxvip.bean.BaseBean;
import com.melrevex.fxvip.bean.OTOResBean;
import com.melrevex.fxvip.bean.ResourceGroupBean;
import com.melrevex.fxvip.bean.SubjectResBean;

import com.melrevex.fxvip.ui.course.contract.CourseContract;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Title : HandoutsAModel
 * Description : 课程讲义
 */

public class HandoutsAModel implements CourseContract.Model {
    /**
     * Obtained once per model instance and shared by all three requests. Nothing else is stored,
     * so calls do not depend on each other or on call order.
     */
    private ApiService mApiService;

    public HandoutsAModel() {
        this.mApiService = Api.getService(ApiService.class);
    }

    /**
     * Reshapes the course resource groups into the same SubjectResBean layout that getSubjectRes
     * returns: one outline whose chapters are the groups.
     */
    @Override
    public Observable<SubjectResBean> getResourceGroup(String course_id) {
        return mApiService.getResourcesGroupBySet(course_id)
                .map(new Func1<BaseBean<ResourceGroupBean>, ResourceGroupBean>() {
                    @Override
                    public ResourceGroupBean call(BaseBean<ResourceGroupBean> bean) {
                        // Only the data field moves on. The next step dereferences it, so a
                        // response without data throws inside map, and RxJava routes that
                        // exception to the subscriber's onError.
                        return bean.getData();
                    }
                })
                .map(new Func1<ResourceGroupBean, SubjectResBean>() {
                    @Override
                    public SubjectResBean call(ResourceGroupBean resourceGroupBean) {
                        // Each common resource group becomes one chapter named after its material
                        // set, in server order. The loop dereferences common_resources and every
                        // material_set, so both must be present.
                        List<SubjectResBean.OutlineResourcesBean.ChaptersBean> chaptersBeanList = new ArrayList<>();
                        for (ResourceGroupBean.CommonResourcesBean bean : resourceGroupBean.getCommon_resources()
                                ) {
                            // A group whose material_set is null throws here and ends the whole
                            // stream with an error, not just that chapter.
                            ResourceGroupBean.CommonResourcesBean.MaterialSetBean material_set = bean.getMaterial_set();
                            SubjectResBean.OutlineResourcesBean.ChaptersBean chaptersBean = new SubjectResBean.OutlineResourcesBean.ChaptersBean();
                            chaptersBean.setName(material_set.getName());
                            chaptersBean.setUuid(material_set.getUuid());
                            // The group's resources become the chapter's resources with no
                            // filtering. For example, groups with material sets A and B give
                            // chapters A and B in that order, each holding its own group's
                            // resources.
                            chaptersBean.setResources(bean.getResources());
                            chaptersBeanList.add(chaptersBean);
                        }
                        // There is always exactly one outline entry, even when there are no
                        // chapters.
                        SubjectResBean.OutlineResourcesBean outlineResourcesBean = new SubjectResBean.OutlineResourcesBean();
                        outlineResourcesBean.setChapters(chaptersBeanList);
                        List<SubjectResBean.OutlineResourcesBean> outlineResourcesBeanList = new ArrayList<>();
                        outlineResourcesBeanList.add(outlineResourcesBean);
                        SubjectResBean subjectResBean = new SubjectResBean();
                        subjectResBean.setOutline_resources(outlineResourcesBeanList);
                        // Course id, name and deadline come from the response itself here. In
                        // getOTORes the caller supplies them instead.
                        subjectResBean.setCourseId(resourceGroupBean.getCourse_id());
                        subjectResBean.setCourseName(resourceGroupBean.getCourse_name());
                        subjectResBean.setDeadline(resourceGroupBean.getDeadline());
                        return subjectResBean;
                    }
                })
                .compose(RxSchedulers.ioMain());
    }

    @Override
    public Observable<SubjectResBean> getSubjectRes(String course_id, String subject_id) {
        // The server already returns the target type here, so the only work is removing the
        // envelope.
        return mApiService.getSubjectResources(course_id, subject_id)
                .map(new Func1<BaseBean<SubjectResBean>, SubjectResBean>() {
                    @Override
                    public SubjectResBean call(BaseBean<SubjectResBean> bean) {
                        // A null data field is passed on as is. Subscribers of this method must
                        // handle it, unlike the two reshaping methods, which build a fresh bean.
                        return bean.getData();
                    }
                })
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Same output shape as getResourceGroup, but the chapters come from one-to-one resources. The
     * response carries no course fields, so course_id, course_name and deadline are copied from
     * the arguments.
     */
    @Override
    public Observable<SubjectResBean> getOTORes(String course_id, String course_name, String subject_id, Date deadline) {
        // This uses two map steps. The first turns the one-to-one items into chapters. The second
        // wraps that chapter list in the same single outline and bean layout that getResourceGroup
        // builds.
        return mApiService.getOtoMaterials(course_id, subject_id)
                .map(new Func1<BaseBean<List<OTOResBean>>, List<SubjectResBean.OutlineResourcesBean.ChaptersBean>>() {
                    @Override
                    public List<SubjectResBean.OutlineResourcesBean.ChaptersBean> call(BaseBean<List<OTOResBean>> bean) {
                        List<SubjectResBean.OutlineResourcesBean.ChaptersBean> chaptersBeanList = new ArrayList<>();
                        // Empty data gives an empty chapter list rather than an error, so the
                        // subscriber still receives one SubjectResBean with one empty outline.
                        if (!CollectionUtils.isEmpty(bean.getData())) {
                            for (OTOResBean otoResBean : bean.getData()
                            ) {
                                SubjectResBean.OutlineResourcesBean.ChaptersBean chaptersBean = new SubjectResBean.OutlineResourcesBean.ChaptersBean();
                                // Each item supplies its own uuid and name, where getResourceGroup
                                // takes these from the material set. Chapter order follows the
                                // server's list order.
                                chaptersBean.setUuid(otoResBean.getUuid());
                                chaptersBean.setName(otoResBean.getName());
                                chaptersBean.setResources(otoResBean.getResources());
                                chaptersBeanList.add(chaptersBean);
                            }
                        }
                        return chaptersBeanList;
                    }
                })
                .map(new Func1<List<SubjectResBean.OutlineResourcesBean.ChaptersBean>, SubjectResBean>() {
                    @Override
                    public SubjectResBean call(List<SubjectResBean.OutlineResourcesBean.ChaptersBean> chaptersBeans) {
                        SubjectResBean.OutlineResourcesBean outlineResourcesBean = new SubjectResBean.OutlineResourcesBean();
                        // For example, three items give one outline with three chapters, and zero
                        // or null data give one outline with an empty chapter list.
                        outlineResourcesBean.setChapters(chaptersBeans);
                        List<SubjectResBean.OutlineResourcesBean> outlineResourcesBeanList = new ArrayList<>();
                        outlineResourcesBeanList.add(outlineResourcesBean);
                        SubjectResBean subjectResBean = new SubjectResBean();
                        subjectResBean.setOutline_resources(outlineResourcesBeanList);
                        // The lambda captures the method arguments, so every emitted bean carries
                        // the values given to this call, even if the response is for a different
                        // course.
                        subjectResBean.setCourseId(course_id);
                        subjectResBean.setCourseName(course_name);
                        subjectResBean.setDeadline(deadline);
                        return subjectResBean;
                    }
                })
                .compose(RxSchedulers.ioMain());
    }
}
