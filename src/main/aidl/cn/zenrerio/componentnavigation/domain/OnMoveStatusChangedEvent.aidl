package cn.zenrerio.componentnavigation.domain;

parcelable OnMoveStatusChangedEvent;
