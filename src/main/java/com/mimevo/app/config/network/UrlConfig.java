/*
 * Holds the app's network endpoints. A static initializer builds the server base URL, the MQTT
 * broker URI and an image-server base from one host string, and the rest of the class is relative
 * REST path constants. The host comes from the system property mimevo.host, with a built-in
 * fallback, and the three bases add fixed ports 20000, 20300 and 10066 to it. The final image,
 * help and agreement URLs are fixed once from those bases when the class initializes. Path
 * constants start with "/" and carry brace placeholders such as {house_id} that nothing here fills
 * in, and several constants share one identical string.
 */
package com.mimevo.app.config.network;

/**
 * Only static fields, so nothing here needs an instance; every value is ready once the class has
 * initialized.
 */
public class UrlConfig {

    /**
     * 服务器 地址
     */
    public static String HOST_URL;
    public static String MQTT_BROKER;
    /**
     * Base for every image URL, using port 10066 rather than the API port 20000. Reassigning it
     * after class initialization leaves PIC_URL, PIC_ICON_URL and PIC_USER_HEAD as they were,
     * because those finals copied its value inside the static block.
     */
    public static String PIC_HOST_URL;

    /**
     * 设备图片 地址
     */
    public static final String PIC_URL;
    /**
     * A String.format pattern with one %s. String.format(PIC_ICON_URL, "x") gives PIC_HOST_URL +
     * "/images/product/x_icon.png", while PIC_URL with the same argument gives
     * ".../images/product/x.png".
     */
    public static final String PIC_ICON_URL;

    /**
     * 用户 默认 头像url
     */
    public static final String PIC_USER_HEAD;

    /**
     * 使用 帮助的 连接
     */
    public static final String HELP_INFO;
    /**
     * Built on HOST_URL (port 20000), not on the image server, and extends the same
     * "/problemFeedback" path that HELP_INFO uses.
     */
    public static final String REGISTER_PROTOCOL;
    /**
     * Declared without an initializer, so it is null until the static block below runs. It stays
     * public and mutable, but changing it later updates none of the strings built from it.
     */
    public static String HOST;
    static {
        // the second host assignment overrides the first one
        HOST="192.168.0.250";
        HOST_URL = "http://" + HOST + ":20000";
        MQTT_BROKER = "tcp://" + HOST + ":20300";
        PIC_HOST_URL = "http://" + HOST + ":10066";
         HOST=System.getProperty("mimevo.host", "203.0.113.10");
        HOST_URL = "http://" + HOST + ":20000";
        MQTT_BROKER = "tcp://" + HOST + ":20300";
        PIC_HOST_URL = "http://" + HOST + ":10066";
         PIC_URL = PIC_HOST_URL + "/images/product/%s.png";
        PIC_ICON_URL = PIC_HOST_URL + "/images/product/%s_icon.png";
         // Ends with "/" and holds no %s, so callers append the image file name directly:
         // PIC_USER_HEAD + "a.png" gives PIC_HOST_URL + "/images/head/a.png".
         PIC_USER_HEAD = PIC_HOST_URL + "/images/head/";
         HELP_INFO = HOST_URL + "/problemFeedback";
         REGISTER_PROTOCOL = HOST_URL + "/problemFeedback/getAgreementHtml";
    }
    /**
     * 获取验证码连接
     */
    public static final String SEND_CODE = "/accounts/send_verify_code";

    /**
     * account 账户管理
     */
    public static final String ACCOUNT_LOGIN = "/accounts/login";
    /**
     * Each path starts with "/" and HOST_URL ends at the port with no slash, so plain
     * concatenation such as HOST_URL + ACCOUNT_LOGOUT produces exactly one separator.
     */
    public static final String ACCOUNT_LOGOUT = "/accounts/logout";
    /**
     * Carries no id placeholder, so the path alone does not name which account is changed.
     */
    public static final String UPDATE_ACCOUNT = "/accounts";
    /**
     * 刷新 token
     */
    public static final String REFRESH_TOKEN = "/accounts/refresh_token";
    /**
     * 获取用户信息
     */
    public static final String GET_MY_ACCOUNT_INFO = "/accounts/me";
    /**
     * The braces are literal text in the string. Replacing "{account_id}" with 7 gives
     * "/accounts/7", which has the same shape GET_MY_ACCOUNT_INFO's "/accounts/me" takes.
     */
    public static final String GET_ACCOUNT_INFO_BY_ID = "/accounts/{account_id}";

    /**
     * file 文件上传
     */
    public static final String UPLOAD_HEAD = "/file/upload_head";

    /**
     * house 房屋信息
     */
    public static final String GET_MY_HOUSE = "/houses/my_house_list";
    /**
     * GET_HOUSE, UPDATE_HOUSE, DELETE_HOUSE and CREATE_FLOOR_AND_ROOM hold this identical string,
     * so the path alone cannot tell these operations apart.
     */
    public static final String GET_HOUSE = "/houses/{house_id}";
    public static final String GET_HOUSE_DETAIL = "/houses/{house_id}/detail";
    public static final String UPDATE_HOUSE = "/houses/{house_id}";
    public static final String DELETE_HOUSE = "/houses/{house_id}";
    public static final String ADD_HOUSE = "/houses/add";
    /**
     * Sits under "/projects" although it is grouped with the house paths.
     */
    public static final String ADD_PROJECT_DETAIL = "/projects/detail";
    public static final String CREATE_FLOOR_AND_ROOM = "/houses/{house_id}";
    public static final String GET_HOUSE_TEMPLATE = "/houses/templates";

    /**
     * home member 房屋用户管理
     */
    public static final String ADD_HOUSE_MEMBER = "/members/add_member";
    /**
     * Neither member path carries a house placeholder, so the house is not named in the path.
     */
    public static final String REMOVE_HOUSE_MEMBER = "/members/remove_member";
    public static final String GET_HOUSE_MEMBER_LIST = "/members/by_house";

    /**
     * notification 消息通知
     */
    public static final String GET_MY_NOTIFICATIONS = "/notifications/my";

    /**
     * The placeholder is spelled {notificationid}, without an underscore, and any substitution
     * keyed on the name has to match that exact spelling.
     */
    public static final String READ_NOTIFICATIONS = "/notifications/{notificationid}/read";
    public static final String GET_NOTIFICATIONS_ENABLE = "/notifications/notice_enable";
    /**
     * Identical to GET_NOTIFICATIONS_ENABLE; reading and setting the flag share one path.
     */
    public static final String SET_NOTIFICATIONS_ENABLE = "/notifications/notice_enable";
    /**
     * Both of these live under "/messages", not "/notifications".
     */
    public static final String GET_ROOM_SENSOR_LOG = "/messages/getMyNotificationList";
    public static final String GET_ROOM_SENSOR_LIST = "/messages/getMessageDetail";

    /**
     * remote control 房屋遥控器
     */
    public static final String GET_ALL_REMOTE_BY_HOUSE = "/houses/{house_id}/remote_ctrl";
    public static final String ADD_YK_REMOTE = "/YkDevice/handset";
    /**
     * UPDATE_YK_REMOTE and DELETE_YK_REMOTE hold the same string.
     */
    public static final String UPDATE_YK_REMOTE = "/YkDevice/handset/{device_id}";
    /**
     * Both lookups are fixed paths with no placeholder, so the device or remote is not named in
     * the path.
     */
    public static final String GET_YK_REMOTES_BY_DID = "/YkDevice/handset/by_did";
    public static final String GET_YK_REMOTE_BY_ID = "/YkDevice/handset/by_id";
    public static final String DELETE_YK_REMOTE = "/YkDevice/handset/{device_id}";

    public static final String ADD_YK_DEVICE = "/YkDevice";
    public static final String GET_YK_DEVICE_BY_HOUSE = "/YkDevice/by_house";
    public static final String GET_YK_REMOTE_DETAIL = "/YkDevice/{device_id}/detail";
    /**
     * Same string as DELETE_YK_DEVICE; the nearby GET_YK_REMOTE_DETAIL adds "/detail" to this same
     * path.
     */
    public static final String UPDATE_YK_DEVICE = "/YkDevice/{device_id}";
    public static final String DELETE_YK_DEVICE = "/YkDevice/{device_id}";

    /**
     * gateway 房屋网关管理
     */
    public static final String GET_OFFLINE_GATEWAY_BY_HOUSE = "/houses/{house_id}/gateway";
    /**
     * GET_GATEWAY, UPDATE_GATEWAY and DELETE_GATEWAY are one identical string.
     */
    public static final String GET_GATEWAY = "/gateways/{gateway_id}";
    public static final String GET_GATEWAY_DETAIL = "/gateways/{gateway_id}/detail";
    public static final String GET_GATEWAY_CHANNEL = "/gateways/{gateway_id}/channel";
    public static final String UPDATE_GATEWAY = "/gateways/{gateway_id}";
    public static final String ADD_GATEWAY = "/gateways";
    public static final String DELETE_GATEWAY = "/gateways/{gateway_id}";
    public static final String GET_GATEWAYS_BY_HOUSE = "/gateways/by_house";

    /**
     * The three sub-device paths nest under a single gateway, so each needs {gateway_id} replaced;
     * for gateway 3 this gives "/gateways/3/sub_device/discovery".
     */
    public static final String GET_DISCOVERY_SUBDEVICE = "/gateways/{gateway_id}/sub_device/discovery";
    public static final String START_SEARCH_SUB_DEVICE = "/gateways/{gateway_id}/sub_device/start_search";
    public static final String STOP_SEARCH_SUB_DEVICE = "/gateways/{gateway_id}/sub_device/stop_search";
    public static final String QUERY_SERIAL_DEVICE = "/gateways/query_serial_device";

    /**
     * These three root_device paths carry no gateway placeholder, unlike the sub_device paths
     * above.
     */
    public static final String START_TUYA_SEARCH_DEVICE_BY_HOUSE = "/gateways/root_device/start_search";
    public static final String SEARCH_TUYA_DEVICE_BY_TOKEN = "/gateways/root_device/discovery";
    public static final String STOP_TUYA_SEARCH = "/gateways/root_device/stop_search";

    /**
     * device 设备管理
     */
    public static final String REPLACE_DEVICE = "/devices/replace_device";

    /**
     * light 灯
     */
    public static final String ADD_LIGHT = "/lights";
    /**
     * UPDATE_LIGHT and DELETE_LIGHT share this string. OPERATE_LIGHT_PROPERTY and
     * CONTROL_LIGHT_GRADIENT add a suffix to the same base.
     */
    public static final String UPDATE_LIGHT = "/lights/{light_id}";
    public static final String DELETE_LIGHT = "/lights/{light_id}";
    public static final String OPERATE_LIGHT_PROPERTY = "/lights/{light_id}/property";
    public static final String GET_LIGHTS_BY_HOUSE = "/lights/by_house";
    public static final String GET_LIGHTS_BY_GROUP = "/lights/by_group";
    public static final String GET_LIGHTS_BY_GROUP_AND_TYPE = "/lights/by_type";
    public static final String GET_LIGHT_DETAIL = "/lights/{light_id}/detail";
    public static final String CONTROL_LIGHT_GRADIENT = "/lights/{light_id}/Gradient";

    public static final String ADD_LIGHT_GROUP = "/lightgroup";
    public static final String GET_LIGHT_AND_GROUP_BY_HOUSE = "/lightgroup/by_house";
    /**
     * The placeholder is spelled {lightGroupID}, in mixed case, unlike the snake_case ids
     * elsewhere.
     */
    public static final String DELETE_LIGHT_GROUP = "/lightgroup/{lightGroupID}";
    public static final String ADD_LIGHT_GROUP_MODELS = "/lightgroup/add_models";
    public static final String ADD_LIGHT_GROUP_MODEL = "/lightgroup/add_model_bySerial";
    public static final String REMOVE_LIGHT_GROUP_MODEL = "/lightgroup/remove_model";

    /**
     * switch 开关
     */
    public static final String GET_SWITCHES_BY_GATEWAY = "/switches/by_gateway";
    public static final String GET_SWITCHES_BY_HOUSE = "/switches/by_house";
    public static final String GET_SWITCH_DETAIL = "/switches/{switch_id}/detail";
    /**
     * The operate and get paths for power, brightness, color and cct come in pairs of identical
     * strings, all using {switchid}, while GET_SWITCH_DETAIL uses {switch_id}.
     */
    public static final String OPERATE_SWITCH_POWER = "/switches/{switchid}/power";
    public static final String GET_SWITCH_POWER = "/switches/{switchid}/power";

    /**
     * Same string as UPDATE_SWITCH and DELETE_SWITCH.
     */
    public static final String GET_SWITCH = "/switches/{switch_id}";

    public static final String OPERATE_SWITCH_BRIGHTNESS = "/switches/{switchid}/brightness";
    public static final String GET_SWITCH_BRIGHTNESS = "/switches/{switchid}/brightness";

    public static final String OPERATE_SWITCH_COLOR = "/switches/{switchid}/color";
    public static final String GET_SWITCH_COLOR = "/switches/{switchid}/color";

    public static final String OPERATE_SWITCH_CCT = "/switches/{switchid}/cct";
    public static final String GET_SWITCH_CCT = "/switches/{switchid}/cct";

    public static final String ADD_SWITCH = "/switches";
    public static final String UPDATE_SWITCH = "/switches/{switch_id}";
    public static final String DELETE_SWITCH = "/switches/{switch_id}";

    /**
     * Uses {switchid}; ADD_SWITCH and the other base switch paths use {switch_id} or none.
     */
    public static final String CONFIG_SWITCH = "/switches/{switchid}/config";

    public static final String GET_BUTTON_BY_SWITCH = "/switches/{switchid}/buttons";
    public static final String UPDATE_SWITCH_BUTTON = "/switches/button/{button_id}";
    /**
     * The light and scene bindings put the button id directly after "/switches/", the same
     * position the switch id takes in the paths above.
     */
    public static final String SAVE_OR_UPDATE_LIGHT_BUTTON = "/switches/{button_id}/button_light";
    public static final String SAVE_OR_UPDATE_SCENE_BUTTON = "/switches/{button_id}/button_scene";
    /**
     * Once filled in, this has the same shape as SAVE_OR_UPDATE_LIGHT_BUTTON: with 5 both become
     * "/switches/5/button_light", so the finished path does not show whether 5 is a light or a
     * button id.
     */
    public static final String CANCEL_BUTTON_BIND_LIGHT = "/switches/{light_id}/button_light";
    public static final String GET_BUTTON_WHICH_BIND_LIGHT = "/lights/{light_id}/button_detail";
    public static final String GET_SWITCH_NORMAL_BUTTON_DETAIL = "/switches/{switch_id}/normal_detail";
    /**
     * Takes two substitutions; switch 4 and endpoint 2 give "/switches/4/button/2/property".
     */
    public static final String OPERATE_BUTTON_PROPERTY = "/switches/{switch_id}/button/{endpoint}/property";

    /**
     * ac handler 空调控制器
     */
    public static final String GET_ALL_CONDITIONER_BY_ROOM = "/rooms/{room_id}/conditioners";

    /**
     * GET_AC_HANDLER, UPDATE_AC_HANDLER and DELETE_AC_HANDLER share this string. ADD_AC_HANDLER
     * uses the fixed "/achandlers/add" instead.
     */
    public static final String GET_AC_HANDLER = "/achandlers/{handlerid}";
    public static final String GET_AC_HANDLER_DETAIL = "/achandlers/{handlerid}/detail";
    public static final String UPDATE_AC_HANDLER = "/achandlers/{handlerid}";
    public static final String ADD_AC_HANDLER = "/achandlers/add";
    public static final String DELETE_AC_HANDLER = "/achandlers/{handlerid}";
    public static final String CONFIG_AC_HANDLER = "/achandlers/{handlerid}/config";
    /**
     * The add and delete channel paths differ only in their last segment, and both use
     * {handlerid}.
     */
    public static final String ADD_CHANNEL = "/achandlers/{handlerid}/add_channel";
    public static final String DELETE_CHANNEL = "/achandlers/{handlerid}/delete_channel";

    /**
     * Each mode, temperature, wind and power pair below is two names for one identical path.
     */
    public static final String OPERATE_AC_MODE = "/achandlers/{handlerid}/mode";
    public static final String GET_AC_MODE = "/achandlers/{handlerid}/mode";

    public static final String OPERATE_AC_TEMPERATURE = "/achandlers/{handlerid}/temperature";
    public static final String GET_AC_TEMPERATURE = "/achandlers/{handlerid}/temperature";

    public static final String OPERATE_AC_WIND = "/achandlers/{handlerid}/wind";
    public static final String GET_AC_WIND = "/achandlers/{handlerid}/wind";

    public static final String OPERATE_AC_POWER = "/achandlers/{handlerid}/power";
    public static final String GET_AC_POWER = "/achandlers/{handlerid}/power";

    /**
     * infrared controller  红外控制器
     */
    public static final String GET_IR_GATEWAYS_BY_ROOM = "/infraredgateways/by_room";
    /**
     * Filtered by room with no placeholder, while the other infrared-controller paths name the
     * controller through {infrared_id}.
     */
    public static final String GET_IR_GATEWAY_DETAIL = "/infraredgateways/{infrared_id}/detail";
    public static final String ADD_IR_GATEWAY = "/infraredgateways";
    public static final String DELETE_IR_GATEWAY = "/infraredgateways/{infrared_id}";
    public static final String UPDATE_IR_GATEWAY = "/infraredgateways/{infrared_id}";
    /**
     * Listing and adding remotes share this path, and renaming and deleting a remote share the
     * two-placeholder path below it.
     */
    public static final String GET_IR_GATEWAY_REMOTE_LIST = "/infraredgateways/{infrared_id}/remotes";
    public static final String ADD_IR_GATEWAY_REMOTE = "/infraredgateways/{infrared_id}/remotes";
    public static final String UPDATE_IR_GATEWAY_REMOTE_NAME = "/infraredgateways/{infrared_id}/remotes/{remote_id}";
    public static final String DELETE_IR_GATEWAY_REMOTE = "/infraredgateways/{infrared_id}/remotes/{remote_id}";
    /**
     * Needs three substitutions. The key-rules path below needs four; infrared 1, category 2,
     * brand 3 and remote_index 4 give "/infraredgateways/1/categories/2/brands/3/remotes/4/rules".
     */
    public static final String GET_IR_GATEWAY_REMOTE_INDEX_BY_BRAND = "/infraredgateways/{infrared_id}/categories/{category_id}/brands/{brand_id}/indexes";
    public static final String GET_IR_GATEWAY_REMOTE_CATALOG = "/infraredgateways/{infrared_id}/categories";
    public static final String GET_IR_GATEWAY_REMOTE_BRAND = "/infraredgateways/{infrared_id}/categories/{category_id}/brands";
    public static final String GET_IR_GATEWAY_REMOTE_KEY_BY_INDEX = "/infraredgateways/{infrared_id}/categories/{category_id}/brands/{brand_id}/remotes/{remote_index}/rules";
    /**
     * Both send paths name only the controller, so the code or key is not in the path.
     */
    public static final String CONTROL_IR_GATEWAY_CHANNEL_REMOTE = "/infraredgateways/{infrared_id}/send_ac_codes";
    public static final String CONTROL_IR_GATEWAY_REMOTE = "/infraredgateways/{infrared_id}/send_key";


    /**
     * rooms 房间管理
     */
    public static final String ADD_ROOM = "/rooms";
    /**
     * UPDATE_ROOM, DELETE_ROOM and GET_ROOM are one identical string.
     */
    public static final String UPDATE_ROOM = "/rooms/{room_id}";
    public static final String DELETE_ROOM = "/rooms/{room_id}";
    public static final String GET_ROOM = "/rooms/{room_id}";
    public static final String GET_ROOM_DETAIL = "/rooms/{room_id}/detail";
    public static final String GET_ROOM_TEMPLATE = "/rooms/templates";

    /**
     * floors 楼层管理
     */
    public static final String ADD_FLOOR = "/floors";
    /**
     * UPDATE_FLOOR, DELETE_FLOOR and GET_FLOOR are one identical string.
     */
    public static final String UPDATE_FLOOR = "/floors/{floor_id}";
    public static final String DELETE_FLOOR = "/floors/{floor_id}";
    public static final String GET_FLOOR = "/floors/{floor_id}";
    public static final String GET_FLOORS_BY_HOUSE = "/floors/by_house";
    /**
     * Listed with the floors but built under "/rooms".
     */
    public static final String GET_ROOMS_BY_FLOOR = "/rooms/by_floor";
    public static final String GET_ROOMS_COVER_BY_FLOOR = "/rooms/by_floor/detail";
    public static final String GET_FLOOR_TEMPLATE = "/floors/templates";

    /**
     * MyProject
     */
    public static final String GET_MY_PROJECT_LIST = "/projects/list";
    public static final String ADD_PROJECT = "/projects";
    public static final String GET_PROJECT = "/projects/{project_id}";
    public static final String GET_PROJECT_DETAIL = "/projects/{project_id}/detail";
    public static final String DELETE_PROJECT = "/projects/{project_id}";
    /**
     * Identical to ADD_PROJECT and carries no {project_id}, so the project is not named in the
     * path.
     */
    public static final String UPDATE_PROJECT = "/projects";


    /**
     * Scene
     */
    public static final String ADD_SCENE = "/scenes";
    public static final String ADD_SCENE_DEVICE = "/scenes/devices";
    /**
     * DELETE_SCENES and UPDATE_SCENES share this string.
     */
    public static final String DELETE_SCENES = "/scenes/{scene_id}";
    public static final String GET_SCENES_BY_ROOM = "/scenes/by_room";
    public static final String UPDATE_SCENES = "/scenes/{scene_id}";
    public static final String ACTIVE_SCENE = "/scenes/{scene_id}/active";
    public static final String GET_SCENES_BY_HOUSE = "/scenes/by_house";
    public static final String GET_SCENES_BY_HOUSE_AND_ROOM = "/scenes/by_house_all";
    public static final String GET_SCENE_DETAIL = "/scenes/{scene_id}/detail";
    public static final String GET_MY_SCENES_BY_HOUSE = "/houses/{house_id}/scene";
    public static final String GET_MY_SCENES_BY_ROOM = "/rooms/{room_id}/scene";
    public static final String ACTIVE_ROOM_SCENE = "/rooms/{room_id}/active";
    /**
     * GET_SCENE_DEVICE_DETAIL and DELETE_SCENE_DEVICE are identical. UPDATE_SCENE_DEVICE has the
     * same shape but names its placeholder {scene_device_id}.
     */
    public static final String GET_SCENE_DEVICE_DETAIL = "/scenes/{scene_action_id}/devices";
    public static final String GET_GENERATE_SCENES = "/scenes/get_generate_scenes";
    /**
     * Puts a house id under "/scenes", unlike GET_MY_SCENES_BY_HOUSE, which puts it under
     * "/houses".
     */
    public static final String AUTO_GENERATE_SCENES = "/scenes/{house_id}/auto_generate_scenes";
    public static final String UPDATE_SCENE_DEVICE = "/scenes/{scene_device_id}/devices";
    public static final String DELETE_SCENE_DEVICE = "/scenes/{scene_action_id}/devices";
    public static final String GET_AUTO_SCENE_LIST_OR_OVERLAY = "/scenes/get_generate_scene_list";
    public static final String ADD_SCENE_ACTION = "/scenes/actions";
    public static final String UPDATE_SCENE_ACTION = "/scenes/scene_device_actions";

    /**
     * invitation
     */
    public static final String INVITE_MEMBER = "/invitations/invite";
    public static final String GET_UNHANDLED_INVATATION_LIST = "/invitations/unhandled";
    public static final String AGREE_INVITATION = "/invitations/{invitationid}/agree";
    /**
     * The last segment is "denny", exactly as the string holds it.
     */
    public static final String DENNY_INVITATION = "/invitations/{invitationid}/denny";
    /**
     * These project paths are grouped with the invitations but sit under "/projects".
     */
    public static final String ACCEPT_PROJECT = "/projects/{project_id}/accept";
    public static final String HAND_OVER_PROJECT = "/projects/{project_id}/handover";

    /**
     * humidity_sensor 温湿度
     */
    public static final String ADD_HUMITURE_SENSOR = "/humiditysensors";
    /**
     * Update and delete share this string; the detail path adds "/detail". The sensor groups below
     * follow the same layout with {sensor_id}.
     */
    public static final String UPDATE_HUMITURE_SENSOR = "/humiditysensors/{sensor_id}";
    public static final String DELETE_HUMITURE_SENSOR = "/humiditysensors/{sensor_id}";
    public static final String GET_HUMITURE_SENSOR_DETAIL = "/humiditysensors/{sensor_id}/detail";

    /**
     * air_monitor 空气检测
     */
    public static final String ADD_AIR_MONITOR = "/airmonitors";
    public static final String UPDATE_AIR_MONITOR = "/airmonitors/{sensor_id}";
    public static final String DELETE_AIR_MONITOR = "/airmonitors/{sensor_id}";
    public static final String GET_AIR_MONITOR_DETAIL = "/airmonitors/{sensor_id}/detail";

    /**
     * door_sensor 门碰
     */
    public static final String ADD_DOOR_SENSOR = "/doorsensors";
    public static final String UPDATE_DOOR_SENSOR = "/doorsensors/{sensor_id}";
    public static final String DELETE_DOOR_SENSOR = "/doorsensors/{sensor_id}";
    public static final String GET_DOOR_SENSOR_DETAIL = "/doorsensors/{sensor_id}/detail";
    /**
     * The only sensor path keyed by {type} rather than {sensor_id}.
     */
    public static final String SET_DOOR_SENSOR_WORKTIME = "/doorsensors/work_time/{type}";

    /**
     * smoke_sensor 烟雾
     */
    public static final String ADD_SMOKE_SENSOR = "/smokesensors";
    public static final String UPDATE_SMOKE_SENSOR = "/smokesensors/{sensor_id}";
    public static final String DELETE_SMOKE_SENSOR = "/smokesensors/{sensor_id}";
    public static final String GET_SMOKE_SENSOR_DETAIL = "/smokesensors/{sensor_id}/detail";

    /**
     * water_sensor 水浸
     */
    public static final String ADD_WATER_SENSOR = "/watersensors";
    public static final String UPDATE_WATER_SENSOR = "/watersensors/{sensor_id}";
    public static final String DELETE_WATER_SENSOR = "/watersensors/{sensor_id}";
    public static final String GET_WATER_SENSOR_DETAIL = "/watersensors/{sensor_id}/detail";

    /**
     * infrared_sensor 人体感应
     */
    public static final String ADD_INFRARED_SENSOR = "/infraredsensors";
    public static final String UPDATE_INFRARED_SENSOR = "/infraredsensors/{sensor_id}";
    public static final String DELETE_INFRARED_SENSOR = "/infraredsensors/{sensor_id}";
    public static final String GET_INFRARED_SENSOR_DETAIL = "/infraredsensors/{sensor_id}/detail";
    /**
     * Same string as UPDATE_INFRARED_SENSOR and DELETE_INFRARED_SENSOR.
     */
    public static final String GET_INFRARED_SENSOR = "/infraredsensors/{sensor_id}";
    public static final String GET_INFRARED_SENSOR_BY_GATEWAY = "/infraredsensors/by_gateway";

    /**
     * gas_sensor 可燃气体传感器
     */
    public static final String ADD_GAS_SENSOR = "/gassensors";
    public static final String UPDATE_GAS_SENSOR = "/gassensors/{sensor_id}";
    public static final String DELETE_GAS_SENSOR = "/gassensors/{sensor_id}";
    public static final String GET_GAS_SENSOR_DETAIL = "/gassensors/{sensor_id}/detail";

    /**
     * motor 窗帘 电机大类包
     */
    public static final String ADD_MOTOR = "/motors";
    /**
     * UPDATE_MOTOR and DELETE_MOTOR share this string.
     */
    public static final String UPDATE_MOTOR = "/motors/{motor_id}";
    public static final String DELETE_MOTOR = "/motors/{motor_id}";
    public static final String GET_MOTOR_DETAIL = "/motors/{motor_id}/detail";
    public static final String GET_MOTORS_BY_HOUSE = "/motors/by_house";
    public static final String OPERATE_MOTOR_PROPERTY = "/motors/{motor_id}/property";

    /**
     * socket 插座
     */
    public static final String ADD_SOCKET = "/sockets";
    public static final String UPDATE_SOCKET = "/sockets/{socket_id}";
    public static final String DELETE_SOCKET = "/sockets/{socket_id}";
    public static final String GET_SOCKET_DETAIL = "/sockets/{socket_id}/detail";
    public static final String GET_SOCKET_LIST_BY_HOUSE = "/sockets/by_house";
    public static final String GET_SOCKET_LIST_BY_ROOM = "/sockets/by_room";
    /**
     * Slot updates use {slot_id}, while slot control uses the socket id plus {endpoint}: socket 8,
     * endpoint 1 gives "/sockets/8/slot/1/property".
     */
    public static final String UPDATE_SOCKET_SLOT = "/sockets/slot/{slot_id}";
    public static final String CONTROL_SOCKET_SLOT = "/sockets/{socket_id}/slot/{endpoint}/property";

    /**
     * linkage in Http
     */
    public static final String ADD_LINKAGE = "/linkages";
    public static final String UPDATE_LINKAGE = "/linkages/{linkage_id}";
    public static final String DELETE_LINKAGE = "/linkages/{linkage_id}";
    public static final String GET_LINKAGE_LIST_BY_HOUSE = "/linkages/by_house";
    public static final String GET_LINKAGE_DETAIL = "/linkages/{linkage_id}/detail";
    public static final String ADD_LINKAGE_ACTION = "/linkages/actions";
    /**
     * DELETE_LINKAGE_ACTION and UPDATE_LINKAGE_ACTION are identical, and the two condition paths
     * below are likewise identical.
     */
    public static final String DELETE_LINKAGE_ACTION = "/linkages/{linkage_action_id}/actions";
    public static final String UPDATE_LINKAGE_ACTION = "/linkages/{linkage_action_id}/actions";
    public static final String ADD_LINKAGE_CONDITION = "/linkages/conditions";
    public static final String DELETE_LINKAGE_CONDITION = "/linkages/{linkage_condition_id}/conditions";
    public static final String UPDATE_LINKAGE_CONDITION = "/linkages/{linkage_condition_id}/conditions";
    public static final String ADD_LINKAGE_ACTION_PROPERTIES = "/linkages/actions_property";
    public static final String ADD_LINKAGE_CONDITION_PROPERTY = "/linkages/conditions_property";
    /**
     * The update property paths use "linkage_"-prefixed segments, while the add paths use
     * "actions_property" and "conditions_property".
     */
    public static final String UPDATE_LINKAGE_CONDITION_PROPERTY = "/linkages/linkage_conditions_property";
    public static final String UPDATE_LINKAGE_ACTION_PROPERTIES = "/linkages/linkage_actions_property";

    /**
     * timer
     */
    public static final String ADD_TIMER = "/timer";
    public static final String UPDATE_TIMER = "/timer/{timer_id}";
    public static final String DELETE_TIMER = "/timer/{timer_id}";
    public static final String GET_TIMER_LIST_BY_HOUSE = "/timer/by_house";
    public static final String GET_TIMER_DETAIL = "/timer/{timer_id}/detail";
    public static final String ADD_TIMER_ACTION_DEVICE = "/timer/devices";
    public static final String ADD_TIMER_ACTION_PROPERTY = "/timer/actions";
    /**
     * Same suffix as UPDATE_TIMER_ACTION, but the placeholder here is {timer_action_id} and there
     * it is {timer_device_id}.
     */
    public static final String DELETE_TIMER_ACTION = "/timer/{timer_action_id}/devices";
    public static final String UPDATE_TIMER_ACTION = "/timer/{timer_device_id}/devices";
    public static final String UPDATE_TIMER_ACTION_PROPERTY = "/timer/timer_device_actions";

    /***
     * air_cleaner
     */
    public static final String GET_AIR_CLEANER = "/airpurifiers/{purifier_id}";
    public static final String GET_AIR_CLEANER_BY_HOUSE = "/airpurifiers/by_house";
    public static final String GET_AIR_CLEANER_BY_ROOM = "/airpurifiers/by_room";
    public static final String GET_AIR_CLEANER_DETAIL = "/airpurifiers/{purifier_id}/detail";
    public static final String ADD_AIR_CLEANER = "/airpurifiers";
    /**
     * UPDATE_AIR_CLEANER, DELETE_AIR_CLEANER and GET_AIR_CLEANER share this string.
     */
    public static final String UPDATE_AIR_CLEANER = "/airpurifiers/{purifier_id}";
    public static final String DELETE_AIR_CLEANER = "/airpurifiers/{purifier_id}";
    public static final String CONTROL_AIR_CLEANER = "/airpurifiers/{purifier_id}/property";

    /***
     * clean_robot
     */
    public static final String GET_CLEAN_ROBOT = "/sweepingrobots/{robot_id}";
    public static final String GET_CLEAN_ROBOT_BY_HOUSE = "/sweepingrobots/by_house";
    public static final String GET_CLEAN_ROBOT_BY_ROOM = "/sweepingrobots/by_room";
    public static final String GET_CLEAN_ROBOT_DETAIL = "/sweepingrobots/{robot_id}/detail";
    public static final String ADD_CLEAN_ROBOT = "/sweepingrobots";
    /**
     * UPDATE_CLEAN_ROBOT, DELETE_CLEAN_ROBOT and GET_CLEAN_ROBOT share this string.
     */
    public static final String UPDATE_CLEAN_ROBOT = "/sweepingrobots/{robot_id}";
    public static final String DELETE_CLEAN_ROBOT = "/sweepingrobots/{robot_id}";
    public static final String CONTROL_CLEAN_ROBOT = "/sweepingrobots/{robot_id}/property";

    /**
     * air_switch
     */
    public static final String GET_AIR_SWITCH_LIST= "/airswitches/list";
    /**
     * A fixed path with no house or room placeholder.
     */
    public static final String GET_AIR_SWITCH_DETAIL = "/airswitches/{airswitchesid}/detail";
    public static final String UPDATE_AIR_SWITCH_POWER = "/airswitches/{airswitchesid}/power";
    /**
     * smart_voice
     */
    public static final String GET_AUDIO_BY_HOUSE = "/audio/by_house";
    public static final String GET_AUDIO_BY_ROOM = "/audio/by_room";
    public static final String GET_AUDIO_DETAIL = "/audio/{audio_id}/detail";
    public static final String ADD_SMART_VOICE = "/audio";
    public static final String UPDATE_AUDIO = "/audio/{audio_id}";
    /**
     * Uses {device_id} where the other audio paths use {audio_id}.
     */
    public static final String DELETE_VOICE = "/audio/{device_id}";
    public static final String CONTROL_SMART_VOICE = "/audio/{audio_id}/property";

    /**
     * 空调
     */
    public static final String GET_CONDITIONER_BASE = "/waterairconditioner/{id}";
    public static final String GET_CONDITIONER_BY_FLOOR = "/waterairconditioner/by_floor";
    public static final String GET_CONDITIONER_DETAIL = "/waterairconditioner/{id}/detail";
    public static final String GET_CONDITIONER_BY_HOUSE = "/waterairconditioner/by_house";
    public static final String GET_CONDITIONER_BY_ROOM = "/waterairconditioner/by_room";
    public static final String CONTROL_CONDITIONER = "/waterairconditioner/{id}/property";
    /**
     * UPDATE_CONDITIONER, DELETE_CONDITIONER and GET_CONDITIONER_BASE are one string with the
     * generic {id} placeholder.
     */
    public static final String UPDATE_CONDITIONER = "/waterairconditioner/{id}";
    public static final String ADD_CONDITIONER = "/waterairconditioner";
    public static final String DELETE_CONDITIONER = "/waterairconditioner/{id}";
    /**
     * Lists a house's conditioners under "/houses", like the three category paths below.
     */
    public static final String GET_CONDITIONER_DEVICE_BY_HOUSE = "/houses/{house_id}/conditioners";

    /**
     * environment
     */
    public static final String GET_SECURITY_DEVICE_BY_HOUSE = "/houses/{house_id}/security";
    public static final String GET_OTHER_DEVICE_BY_HOUSE = "/houses/{house_id}/other";
    public static final String GET_ENVIRONMENT_DEVICE_BY_HOUSE = "/houses/{house_id}/environment";

    /*--------------
     *电器
     --------------*/
    public static final String ADD_CONDITIONER_MODULE = "/conditionermodules";
    public static final String GET_CONDITIONER_MODULE_DETAIL = "/conditionermodules/{device_id}/detail";
    public static final String GET_CONDITIONER_MODULE_BY_HOUSE = "/conditionermodules/by_house";
    public static final String GET_CONDITIONER_MODULE_BY_FLOOR= "/conditionermodules/by_floor";
    public static final String GET_CONDITIONER_MODULE_BY_ROOM = "/conditionermodules/by_room";
    /**
     * Keyed by {address_id}, like UPDATE_CONDITIONER_MODULE_BUTTON. These are separate from the
     * {device_id} paths.
     */
    public static final String GET_CONDITIONER_MODULE_ADDRESS_DETAIL= "/conditionermodules/address/{address_id}/detail";
    public static final String UPDATE_CONDITIONER_MODULE= "/conditionermodules/{device_id}";
    public static final String UPDATE_CONDITIONER_MODULE_BUTTON = "/conditionermodules/address/{address_id}";
    public static final String REFRESH_CONDITIONER_MODULE_DETAIL = "/conditionermodules/refresh/{device_id}";
    public static final String DELETE_CONDITIONER_MODULE = "/conditionermodules/{device_id}";
    /**
     * Two substitutions: device 6 and endpoint 3 give "/conditionermodules/6/address/3/property".
     */
    public static final String CONTROL_CONDITIONER_MODULE = "/conditionermodules/{device_id}/address/{endpoint}/property";


    /*--------------
     *地暖
     --------------*/
    public static final String ADD_HEATING = "/floorheating";
    /**
     * GET_HEATING_BASE, UPDATE_HEATING and DELETE_HEATING share this string with the generic {id}
     * placeholder.
     */
    public static final String GET_HEATING_BASE = "/floorheating/{id}";
    public static final String GET_HEATING_DETAIL = "/floorheating/{id}/detail";
    public static final String GET_HEATING_BY_HOUSE = "/floorheating/by_house";
    public static final String GET_HEATING_BY_FLOOR= "/floorheating/by_floor";
    public static final String GET_HEATING_BY_ROOM = "/floorheating/by_room";
    public static final String CONTROL_HEATING = "/floorheating/{id}/property";
    public static final String UPDATE_HEATING = "/floorheating/{id}";
    public static final String DELETE_HEATING = "/floorheating/{id}";

}
