package cn.zenrerio.componentnavigation.domain;

parcelable LocateStatus;
