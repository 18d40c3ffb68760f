package cn.zenrerio.componentnavigation.domain;

parcelable OnCruiseStatusChangedEvent;
